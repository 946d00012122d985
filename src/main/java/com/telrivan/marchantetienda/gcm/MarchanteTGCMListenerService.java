/*
 * Handles incoming push data messages by branching on the numeric "code" entry. Some codes request
 * a sync adapter run on the shared sync account, start a pull service, or post an update
 * notification. The rest fall to the default branch, which only extracts order fields for two
 * later checks. Code 3 compares the client and order against local provider rows and requests a
 * sync for whatever is missing. Codes 2 and 8 apply a status update when the message sequence is
 * newer than the stored one. Every sync request names the same provider authority and passes its
 * parameters in a Bundle.
 */
package com.telrivan.marchantetienda.gcm;

import android.accounts.Account;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.provider.MarchanteProvider;
import com.telrivan.marchantetienda.tools.AppUtils;
import com.telrivan.marchantetienda.tools.PullPedidoService;
import com.telrivan.marchantetienda.tools.PullSettingService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class MarchanteTGCMListenerService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // The data map of the message, without the reserved keys
        Map<String, String> data = remoteMessage.getData();
        int code;
        // These are filled only by the default branch, and the code 3 and code 2/8 checks below
        // rely on them.
        String clienteid="",pedidoid="",fecha="",mensaje="",codestr="";
        // It stays 0 when "sequence" is absent, and 0 never exceeds a stored seq of 0 or more, so
        // such a status message is ignored.
        int seq=0;
        // Only the code 3 path checks this account for null before requesting a sync.
        Account account = AppUtils.findSyncAccount(getApplicationContext());
        // At most one sync request fills this Bundle per message, because the branches that
        // request a sync exclude each other.
        Bundle setting = new Bundle();
        // A missing "code" becomes 100, which reaches only the default branch and none of the
        // later checks. A non-numeric value makes parseInt throw out of this method.
        if (data.get("code") != null)
            code = Integer.parseInt(data.get("code"));
        else
            code = 100;

        String idpuesto;
        switch (code){
            case 26: {
                // Records today's date, e.g. "05/Mar/2024" with English month names (the form
                // Pedido reads back), under "syncatprom" before asking for the type 2 / item 2 sync.
                SimpleDateFormat format = new SimpleDateFormat("dd/MMM/yyyy", Locale.US);
                String fActualizacion = format.format(new Date());
                SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putString("syncatprom", fActualizacion);
                editor.apply();
                idpuesto=data.get("idpuesto");
                setting.putString("type", "2");
                setting.putString("item", "2");
                setting.putString("param1",idpuesto);
                setting.putBoolean("unotificaiton",true);
                setting.putString("uleyenda","Se actualizaron los catalogos de productos");
                ContentResolver.requestSync(account, "com.telrivan.marchantetienda.provider", setting);
                break;
            }
            // Both codes start PullPedidoService for the store saved at login ("ntienda", or 0 if
            // none). Only code 6 carries a message text; code 35 sends an empty one.
            case 35:
            case 6: {
                final SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(this);
                int ntienda=preferences.getInt("ntienda",0);
                Intent mIntent=new Intent(this,PullPedidoService.class);
                mIntent.putExtra("npuesto",ntienda);
                mIntent.putExtra("com.telrivan.marchante.tools.pullpedidoservice.BOOLEAN", 10);
                mIntent.putExtra("com.telrivan.marchante.tools.pullpedidoservice.STRINGMSG", "");
                if(code==6)
                    mIntent.putExtra("com.telrivan.marchante.tools.pullpedidoservice.STRINGMSG","Se realizó el pago de un pedido");
                startService(mIntent);
                break;
            }
            // Posts an update prompt that opens the app's store listing.
            case 50: {
                NotificationManager notificationManager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    String appPackageName = getPackageName();
                    Intent browserIntent;
                    try {
                        browserIntent =
                                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                        if (browserIntent.resolveActivity(getPackageManager()) == null) throw new ActivityNotFoundException();
                    } catch (ActivityNotFoundException e) {
                        browserIntent =
                                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?" +
                                        "id=" + appPackageName));
                    }
                    PendingIntent pendingIntent=PendingIntent.getActivity(getApplicationContext(),0,browserIntent,0);
                    final SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(this);
                    // The "sonido" preference defaults to true, so sound plays unless it was
                    // switched off.
                    boolean ison= preferences.getBoolean("sonido", true);
                    Uri sonido = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    NotificationCompat.Builder builder=new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.ic_launcher)
                            .setContentTitle("Aviso Marchante Tienda")
                            .setStyle(new NotificationCompat.BigTextStyle().bigText("Necesita actualizar Marchante"))
                            .setContentText("Necesita actualizar Marchante");
                    if(ison){
                        builder.setSound(sonido);
                    }
                    builder.setContentIntent(pendingIntent);
                    builder.setAutoCancel(true);
                    Notification notification=builder.build();
                    // The fixed id 1 means a repeated update message replaces the earlier
                    // notification instead of stacking a new one.
                    notificationManager.notify(1, notification);
                }
                break;
            }
            // Requests the type 1 / item 1 sync for the given store, the same one Login requests
            // after sign-in, but with "unotificaiton" set to false.
            case 99: {
                idpuesto=data.get("idpuesto");
                setting.putString("type", "1");
                setting.putString("item", "1");
                setting.putString("param1",idpuesto);
                setting.putBoolean("unotificaiton",false);
                setting.putString("uleyenda","Instalación exitosa");
                ContentResolver.requestSync(account, "com.telrivan.marchantetienda.provider", setting);
                break;
            }
            // A separate service, started with no extras, pulls the settings.
            case  23:{
                Intent mIntent=new Intent(getApplicationContext(), PullSettingService.class);
                getApplication().startService(mIntent);
                break;
            }
            default:{
                clienteid=data.get("idcliente");
                pedidoid=data.get("idpedido");
                // Set to "" so the provider queries below get a non-null selection argument.
                if(pedidoid==null)
                    pedidoid="";
                fecha= AppUtils.formatDate(data.get("fecha"),false);
                String sequence=data.get("sequence");
                if(sequence!=null)
                    seq=Integer.parseInt(sequence);
                mensaje=data.get("mensaje");
                codestr=data.get("codestr");
                break;
            }
        }
        // New order event, which requests at most one sync. If the client row is missing, item 6
        // fetches it with the client and then the order as params. If the client exists but that
        // client's order row is missing, item 7 fetches the order, with the params in the opposite
        // order. When both rows exist, nothing is requested.
        if(code==3){
            if(account!=null) {
                boolean exists = false;
                ContentResolver contentResolver = getContentResolver();
                String[] columns = new String[]{"email"};
                String condicion = "id=?";
                Cursor cursor = contentResolver.query(MarchanteProvider.clienteUri, columns, condicion, new String[]{clienteid}, null);
                // Only the row count matters here; the "email" column is never read.
                if (cursor != null && cursor.getCount() > 0) {
                    exists = true;
                    cursor.close();
                } else if (cursor != null) {
                    cursor.close();
                }
                if (!exists) {
                    setting.putString("type", "1");
                    setting.putString("item", "6");
                    setting.putString("param1",clienteid);
                    setting.putString("param2",pedidoid);
                    setting.putBoolean("unotificaiton",true);
                    setting.putString("uleyenda","Nuevo Pedido Recibido");
                    ContentResolver.requestSync(account, "com.telrivan.marchantetienda.provider", setting);
                }
                else {
                    exists = false;
                    contentResolver = getContentResolver();
                    condicion = "id=? and idcliente=?";
                    // Matches on both id and idcliente, so an order stored under another client
                    // counts as missing.
                    cursor = contentResolver.query(MarchanteProvider.pedidoUri, null, condicion, new String[]{pedidoid, clienteid}, null);
                    if (cursor != null && cursor.getCount() > 0) {
                        exists = true;
                        cursor.close();
                    } else if (cursor != null) {
                        cursor.close();
                    }
                    if (!exists) {
                        setting.putString("type", "1");
                        setting.putString("item", "7");
                        setting.putString("param1",pedidoid);
                        setting.putString("param2",clienteid);
                        setting.putBoolean("unotificaiton",true);
                        setting.putString("uleyenda","Nuevo Pedido Recibido");
                        ContentResolver.requestSync(account, "com.telrivan.marchantetienda.provider", setting);
                    }
                }
            }
        }
        // Status update for a known order, applied only when the message seq is newer. For
        // example, with stored seq 4, a message with seq 5 inserts a history row and updates the
        // status. A repeated or older message (seq 4 or less) changes nothing, and an order with
        // no local row is skipped.
        if(code==2||code==8){
            ContentResolver contentResolver = getContentResolver();
            String[] columns = new String[]{"seq"};
            String condicion = "id=?";
            Cursor cursor = contentResolver.query(MarchanteProvider.pedidoUri, columns, condicion, new String[]{pedidoid}, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                int seqlocal=cursor.getInt(cursor.getColumnIndex("seq"));
                if(seq>seqlocal) {
                    int idpedido = Integer.valueOf(pedidoid);
                    AppUtils.insertOrderHistory(getApplication(), idpedido, codestr, fecha, mensaje);
                    AppUtils.updateItemStatus(getApplication(), idpedido, codestr, fecha, seq);
                }
            }
            if(cursor!=null)
                cursor.close();
        }
    }
}
