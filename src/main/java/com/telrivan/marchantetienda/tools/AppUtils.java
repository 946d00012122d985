/*
 * Static helpers used across the app for four jobs: reading and writing order data through the
 * MarchanteProvider content URIs, saving and loading bitmaps, formatting money and dates, and
 * reading or resetting values in the default shared preferences. Several helpers call one another.
 * getTokenId reads preferences through getPrefInt and checks isProduction. requestPromotionSync
 * looks up the sync account with findSyncAccount and then asks for one sync per row of the puesto
 * table. The class keeps no fields of its own, so each call reads what it needs from the Context,
 * the provider or preferences.
 */
package com.telrivan.marchantetienda.tools;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.provider.MarchanteProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Locale;

// Clase de varios utilitarios

public final class AppUtils {
    /**
     * Result of loadBitmap: loaded is true only when a non-null bitmap was passed in, so callers
     * can test the flag instead of the bitmap.
     */
    public static final class LoadedBitmap {
        public Bitmap bitmap;
        public boolean loaded = false;

        LoadedBitmap(Bitmap bitmap) {
            if (bitmap!=null) {
                this.bitmap = bitmap;
                this.loaded = true;
            }
        }
    }

    /*
        Lee la información de los productos que pertenecen a un pedido y
        regresa el monto total de la transaccion
    */
    public static float getOrderTotal(long idPedido, Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        // The projection asks the provider for a single aggregate, the sum of monto over the
        // order's detail rows. The order id is a long joined into the selection, so it needs no
        // quoting.
        String[] projection = new String[] {"sum(monto)"};
        String selection = "idpedido="+idPedido;
        Cursor c = contentResolver.query(MarchanteProvider.detalleUri,projection,selection,null,null);
        // A null cursor or one with no rows yields 0. Otherwise the first column of the first row
        // is the total. The cursor is closed on both paths before returning.
        if (c!=null && c.getCount()>0) {
            c.moveToFirst();
            float r = c.getFloat(0);
            c.close();
            return r;
        } else {
            if (c!=null) {c.close();}
            return 0;
        }
    }

    /**
     * Guarda una imagen a partir de un view para poderla compartir
     **/
    public static java.util.Optional<Uri> saveShareImage(ImageView view) {
        Uri fileUri = null;

        // Only a BitmapDrawable exposes its Bitmap, so any other drawable, or none, falls through
        // to an empty Optional.
        if (view.getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
            try {
                String file_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/";
                File dir = new File(file_path);
                // The millisecond count in the name gives each share its own file unless two calls
                // land in the same millisecond.
                String fileName = "share_" + System.currentTimeMillis() + ".jpg";
                File file = new File(dir, fileName);
                boolean doSave = true;
                // mkdirs returns false when the folder already exists, so saving stops only when
                // the folder could neither be created nor found as a directory.
                if (!file.getParentFile().mkdirs() && !file.getParentFile().isDirectory()) {
                    doSave = false;
                }
                if (doSave) {
                    FileOutputStream fOut = new FileOutputStream(file);
                    if (bitmap!=null) {
                        // The bitmap is written as JPEG at quality 90. fileUri is set only after
                        // the stream closes, so an IOException while writing or closing leaves it
                        // null and the method returns an empty Optional.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
                        fOut.close();
                        fileUri = Uri.fromFile(file);
                    }
                }
            } catch (IOException ignored) { }
            return java.util.Optional.ofNullable(fileUri);
        }
        return java.util.Optional.ofNullable(fileUri);
    }

    /*
       Carga una imagen desde el almacenamiento interno
     */
    public static LoadedBitmap loadBitmap(String fileName, Context context) {
        // Reads from the app's private internal storage, and try-with-resources closes the stream
        // on every path. A missing file throws FileNotFoundException, which is an IOException. A
        // file BitmapFactory cannot decode gives a null bitmap. Both cases return a LoadedBitmap
        // with loaded false.
        try (FileInputStream fis = context.openFileInput(fileName)) {
            return new LoadedBitmap (BitmapFactory.decodeStream(fis));
        } catch (IOException e) {
            return new LoadedBitmap (null);
        }
    }

    /*
        Convierte una cantidad a formato de moneda
    */
    public static String formatCurrency(float quantity)    {
        String currency;
        // The dollar sign is a quoted literal in the pattern. The setters below add comma grouping
        // every three digits and force exactly two decimals.
        DecimalFormat formatter = new DecimalFormat("'$'#.##");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(',');
        formatter.setGroupingSize(3);
        formatter.setGroupingUsed(true);
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        // Only the grouping separator is overridden, so the decimal separator comes from the
        // default locale's symbols. With a period as decimal separator, 1234.5f formats as
        // $1,234.50 and 0f as $0.00.
        formatter.setDecimalFormatSymbols(symbols);
        Currency cu = Currency.getInstance(Locale.US);
        formatter.setCurrency(cu);
        currency = formatter.format((quantity));
        return currency;
    }


    // Convierte la fecha de yyyy-MM-dd a dd/MMM/yyyy, o al reves si reverse es verdadero
    public static String formatDate(String date, boolean reverse) {
        String formattedDate;
        // Input is cut to the length of its pattern before parsing: 10 characters for yyyy-MM-dd,
        // which drops any trailing time part, and 11 for dd/MMM/yyyy. Both formats use Locale.US,
        // so month abbreviations are in English.
        date = (date.substring(0,Math.min(date.length(),reverse ? 11 : 10)));
        SimpleDateFormat sdfIn = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat sdfOut = new SimpleDateFormat("dd/MMM/yyyy", Locale.US);
        try {
            if (!reverse) {
                formattedDate = sdfOut.format(sdfIn.parse(date));
            } else {
                formattedDate = sdfIn.format(sdfOut.parse(date));
            }
        } catch (ParseException e) {
            // Text that does not parse yields an empty string instead of an exception, so an empty
            // result marks bad input.
            formattedDate = "";
        }

        return formattedDate;
    }


    // Reset del usuario en preferencias
    public static void resetUserPrefs(Context context) {
        // Zero for both ids matches the default getPrefInt returns for a missing key, so
        // getTokenId afterwards writes 0000 for the ntendero digits. apply() writes to disk
        // asynchronously, but the new values are readable in memory at once.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("ntendero",0);
        editor.putInt("ntienda",0);
        editor.putString("nickname","");
        editor.putString("etendero","");
        editor.apply();
    }

    // Guarda el mensaje en preferencias y solicita la sincronizacion de cada puesto
    public static void requestPromotionSync(Context context, String msg) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // The message is stored before any sync is requested, so it is already in preferences when
        // the requests are queued.
        editor.putString("syncatprom", msg);
        editor.apply();

        // findSyncAccount returns null when no matching account exists, and that value is passed
        // to requestSync as is.
        Account mAccount = AppUtils.findSyncAccount(context);
        ContentResolver contentResolver = context.getContentResolver();
        String[] projection = new String[] { "id" };
        // One sync request is issued per row of the puesto table. A null or empty cursor issues
        // none.
        Cursor c = contentResolver.query(MarchanteProvider.puestoUri,projection,null,null,null);
        if (c!=null) {
            if (c.getCount()>0) {
                c.moveToFirst();
                for (int i=0;i<c.getCount();i++) {
                    int idpuesto = c.getInt(c.getColumnIndex("id"));
                    // The locale built from the app's lenguaje and pais strings decides how the id
                    // digits are written into param1.
                    Locale jsonNumberLocale = new Locale(context.getResources().getString(R.string.lenguaje), context.getResources().getString(R.string.pais));
                    Bundle settingsBundle = new Bundle();
                    settingsBundle.putString("type", "2");
                    settingsBundle.putString("item", "2");
                    settingsBundle.putString("param1", String.format(jsonNumberLocale, "%d", idpuesto));
                    settingsBundle.putBoolean("unotificaiton", false);
                    settingsBundle.putString("uleyenda", "");
                    // Every request carries the same type and item extras and differs only in
                    // param1, the puesto id; for example, id 7 gives param1 7. The notification
                    // flag is off and the legend is empty.
                    ContentResolver.requestSync(mAccount, "com.telrivan.marchantetienda.provider", settingsBundle);
                    c.moveToNext();
                }
            }
            c.close();
        }
    }


    // Animacion para los titulos de la barra de herramientas
    public static void animateToolbarTitles(Toolbar toolbar, String direction) {
        int elementNumber = toolbar.getChildCount();
        // "out" slides each title from 0 to 600 pixels and "in" slides it from -300 to 0. Any
        // other value sets both ends to 0, so nothing moves.
        int toValue = (direction.equals("out") ? 600 : 0);
        int fromValue = (direction.equals("in") ? -300 : 0);
        for (int i = 0; i < elementNumber; i++) {
            View v = toolbar.getChildAt(i);
            // Only TextView children are moved, so other child views stay in place. Each animation
            // lasts 300 ms.
            if (v instanceof TextView) {
                v.setTranslationX(fromValue);
                v.animate().setDuration(300).translationX(toValue);
                // En esta linea se puede poner las correspondientes de alpha, Scale, etc
            }
        }
    }

    // Indica si se usa el servidor de produccion
    public static boolean isProduction() {
        // Any host other than the development server counts as production, including an empty or
        // mistyped one.
        return (!ServerUrls.serverHost.equals("http://dev.server.example"));
    }

    // Identificador formado por el token, el numero de tendero y el tipo de servidor
    public static String getTokenId(Context context) {
        String  tokenid,token = "",tokenHead = "",tokenTail = "",tenderoDigits,serverType = "D";
        int tokenLength;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        token = prefs.getString("actualtoken","");
        int ntendero = AppUtils.getPrefInt("ntendero",context);

        // Only the first and last four characters of the token are kept, so a non-empty token is
        // expected to have at least four characters. With an empty token both parts stay empty.
        if (!token.equals("")) {
            tokenLength = token.length();
            tokenHead = token.substring(0,4);
            tokenTail = token.substring(tokenLength-4);
        }
        tokenid = tokenHead+"-"+tokenTail;

        if (AppUtils.isProduction()) {serverType = "P";}
        // ntendero is zero-padded to four digits, and the server letter is D unless isProduction
        // is true. Example: a token starting abcd and ending wxyz, with ntendero 7 on production,
        // gives abcd-wxyz-0007P. An empty token with ntendero 0 on development gives --0000D.
        tenderoDigits = String.format(Locale.US,"%04d",ntendero);
        tokenid = tokenid+"-"+tenderoDigits+serverType;
        return tokenid;
    }

    /**
     * Returns the first account of the app's account type. It returns null when the AccountManager
     * is unavailable or holds no such account. When several exist, only the first is used.
     */
    public static Account findSyncAccount(Context context) {
        AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        Account result;
        if (null != accountManager) {
            Account[] accounts = accountManager.getAccountsByType("telrivan.com");
            result = accounts.length > 0 ? accounts[0] : null;
        } else {
            result = null;
        }
        return result;
    }

    // Obtiene el valor de alguna variable de preferencias
    static int getPrefInt(String key, Context context) {
        // A missing key reads as 0, the same value resetUserPrefs writes, so callers cannot tell a
        // reset from an absent value.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0 );
    }


    /**
     * Callback used by RecyclerItemTouchListener, which passes the adapter position of the touched
     * row for taps and long presses.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
        void onItemLongClick(int position);
    }

    public static boolean updateItemStatus(Context context, int idpedido, String status, String fecha, int seq) {
        ContentValues cv = new ContentValues();
        cv.put("estatus", status);
        cv.put("fecha", fecha);
        cv.put("seq", seq);
        String selection = "id="+idpedido;
        // Sets status, date and sequence on the order with the matching id. It returns true only
        // when exactly one row was updated, so an unknown id gives false.
        return (context.getContentResolver().update(MarchanteProvider.pedidoUri, cv, selection, null) == 1);
    }

    // Solo inserta el historial cuando hay observaciones
    public static boolean insertOrderHistory(Context context, int idpedido, String status, String fecha, String observaciones) {
        // Empty observaciones skip the insert and still return true, so having nothing to record
        // counts as success. Otherwise success means the provider returned a non-null Uri for the
        // new row.
        if (!observaciones.equals("")) {
            ContentValues cv = new ContentValues();
            cv.put("estatus", status);
            cv.put("fecha", fecha);
            cv.put("observaciones", observaciones);
            cv.put("idpedido", idpedido);
            return (context.getContentResolver().insert(MarchanteProvider.estatusUri, cv) != null);
        }
        return true;
    }
}
