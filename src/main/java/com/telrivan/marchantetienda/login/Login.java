/*
 * Sign-in screen that validates the typed email and password, starts PushValidaEntrada to check
 * them, and reacts to the result that LoginResultConsumer receives from the event bus. onCreate
 * needs the injected presenter and preferences, then points the presenter at this activity. The
 * listeners and the consumer call back through the presenter's view field. A session is the pair
 * "ntendero"/"ntienda" in preferences: when both are nonzero the screen offers only logout, and
 * otherwise only login. The activity finishes with RESULT_OK after a successful login or a logout,
 * and with RESULT_CANCELED on back.
 */
package com.telrivan.marchantetienda.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrivan.marchantetienda.BaseActivity;
import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tools.AlertDialogFragment;
import com.telrivan.marchantetienda.tools.AppUtils;
import com.telrivan.marchantetienda.tools.PushValidaEntrada;

import java.util.Locale;
import java.util.regex.Pattern;

public class Login extends BaseActivity implements LoginView{

    @BindView(R.id.etEmaill)
    EditText email;
    @BindView(R.id.etPasswordl)
    EditText password;
    @BindView(R.id.llLoginRedo)
    LinearLayout llredo;
    @BindView(R.id.btnLogin)
    Button login;
    @BindView(R.id.llLoginDatos)
    LinearLayout lldatos;
    @BindView(R.id.btCerrarSesion)
    Button btcerrar;

    /**
     * Both this field and preferences are filled from providers by Login_MembersInjector when
     * onCreate calls AndroidInjection.inject.
     */
    LoginPresenter presenter;

    SharedPreferences preferences;


    @Override
    public final void onBackPressed() {
        // RESULT_CANCELED tells the caller nothing changed, unlike login and logout, which both
        // finish with RESULT_OK.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // This call must come before any use of presenter or preferences below, since both are
        // null until injection.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // Runs after setContentView so the @BindView ids can be found in the inflated layout.
        ButterKnife.bind(this);

        // The listeners and LoginResultConsumer reach the UI only through presenter.view.
        presenter.view = this;
        presenter.subscriptions = new CompositeDisposable();
        // Login results reach LoginResultConsumer through the bus's events. onDestroy
        // releases this container and nulls it.
        presenter.subscriptions.add(presenter.eventBus.bus.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoginResultConsumer(presenter))
        );

        int ntendero=preferences.getInt("ntendero",0);
        int ntienda=preferences.getInt("ntienda",0);
        // The user counts as logged in only when both ids are nonzero, and in that case the login
        // button gets no listener.
        if(ntendero!=0&&ntienda!=0){
            presenter.view.hideDataForm();
            presenter.view.showLogoutButton();
            presenter.view.setLogoutClickListener();
        }
        else{
            presenter.view.setLoginClickListener();
        }
    }

    @Override
    public void showAlertDialog(String mensaje) {
        Resources resources=getResources();
        String titulo=resources.getString(R.string.alerta_pago_titulo);
        DialogFragment dialog=new AlertDialogFragment();
        Bundle parametros=new Bundle();
        parametros.putString("diag_titulo",titulo);
        parametros.putString("diag_mensaje",mensaje);
        parametros.putString("diag_neutral",resources.getString(R.string.alerta_pago_bt_neutral));
        dialog.setArguments(parametros);
        dialog.show(getSupportFragmentManager(), "dialogalerta");
    }

    @Override
    public final void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final void showEmailError(int id) {
        email.setError(getResources().getString(id));
    }

    @Override
    public final void showPasswordError() {
        password.setError(getResources().getString(R.string.login_error_password));
    }

    @Override
    public final void showLogoutButton() {
        btcerrar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void enableLoginButton() {
        login.setEnabled(true);
    }

    @Override
    public final void hideDataForm() {lldatos.setVisibility(View.GONE);}

    @Override
    public final void hideRedoForm() {llredo.setVisibility(View.GONE);}

    @Override
    public final void showRedoForm() {
        llredo.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showDataForm(){lldatos.setVisibility(View.VISIBLE);}

    @Override
    public final void validateLogin(String email,String passwd) {
        Intent mIntent=new Intent(this,PushValidaEntrada.class);
        mIntent.putExtra("login_email",email);
        mIntent.putExtra("login_passwd",passwd);
        startService(mIntent);
    }

    @Override
    public final void setLoginClickListener() {
        login.setOnClickListener(loginClickListener);
    }

    @Override
    public final void setLogoutClickListener() {
        btcerrar.setOnClickListener(logoutClickListener);
    }

    @Override
    public final void clearSession() {
        // Resets the same keys that saveSession writes. The ids go to 0, which onCreate treats as
        // logged out, the names go to "", and the server-token flag goes to false.
        SharedPreferences.Editor editor=preferences.edit();
        editor.putInt("ntendero",0);
        editor.putInt("ntienda",0);
        editor.putString("nickname","");
        editor.putString("etendero", "");
        editor.putBoolean("tokenstoredserver",false);
        editor.apply();
    }

    @Override
    public final void saveSession(int tendero,int puesto,String nickname,String nombreTendero) {
        SharedPreferences.Editor editor=preferences.edit();
        editor.putInt("ntendero",tendero);
        editor.putInt("ntienda",puesto);
        editor.putString("nickname", nickname);
        editor.putString("etendero", nombreTendero);
        // Marks the token as stored on the server without contacting the server.
        editor.putBoolean("tokenstoredserver",true);
        editor.apply();
    }


    @Override
    protected final void onDestroy() {
        // Clearing disposes the bus subscription, so LoginResultConsumer gets no events for a
        // destroyed activity.
        presenter.subscriptions.clear();
        presenter.subscriptions = null;
        super.onDestroy();
    }

    @Override
    public final void onLoginSuccess(int idpuesto) {
        final Account account;
        // "pvez" defaults to true, so this block runs on the first successful login only. It sets
        // "pvez" and "intro" to false so later logins just look up the existing sync account.
        if(preferences.getBoolean("pvez", true)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("pvez", false);
            editor.putBoolean("intro", false);
            editor.apply();
            AccountManager accountManager = null;
            Account acc = null;
            Context context = getApplicationContext();
            acc = new Account("tiendamarchante","telrivan.com");
            accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
            if (accountManager != null) {
                // addAccountExplicitly returns false when the account already exists or cannot be
                // added. In that case the existing account, if any, is used.
                boolean accountAdded = accountManager.addAccountExplicitly(acc, null, null);
                if (accountAdded) {
                    // The syncable state and automatic sync are set here only on API 18. Automatic
                    // sync is turned on again below for every version.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        ContentResolver.setIsSyncable(acc, "com.telrivan.marchantetienda.provider", 1);
                        ContentResolver.setSyncAutomatically(acc, "com.telrivan.marchantetienda.provider", true);
                    }
                } else {
                    acc = AppUtils.findSyncAccount(context);
                }
            } else {
                acc = null;
            }
            account = acc;
            if (account != null)
                ContentResolver.setSyncAutomatically(account, "com.telrivan.marchantetienda.provider", true);
        }
        else
            account = AppUtils.findSyncAccount(getApplicationContext());
        if(account!=null) {
            // The Locale comes from the lenguaje and pais string resources and is used only to
            // format the id, so 42 becomes "42".
            Locale local= new Locale(getResources().getString(R.string.lenguaje), getResources().getString(R.string.pais));

            String puesto= String.format(local,"%d",idpuesto);
            Bundle setting = new Bundle();
            // Manual makes the framework ignore the auto-sync setting and backoff, and expedited
            // moves this first sync ahead of queued ones.
            setting.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
            setting.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
            setting.putString("type", "1");
            setting.putString("item", "1");
            setting.putString("param1",puesto);
            setting.putBoolean("unotificaiton",true);
            setting.putString("uleyenda","Instalación exitosa");
            ContentResolver.requestSync(account, "com.telrivan.marchantetienda.provider", setting);
        }
        // Runs even when no account is available, so the screen closes with RESULT_OK either way.
        finishWithResult();
    }

    final
    View.OnClickListener loginClickListener=new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            // The button stays disabled until validation fails here or the server result
            // re-enables it through LoginResultConsumer.
            view.setEnabled(false);
            LoginView loginView = presenter.view;
            // contador starts at 1 and drops to 0 at the first failed check. Later checks are then
            // skipped, so at most one error is shown. For example, an empty email shows only the
            // required-field error, even though the format check would also fail.
            int contador = 1;
            // The pattern requires a final dot followed by two or more letters. Hyphens are
            // allowed before the @ but not in the domain, so a domain with no dot, or one ending
            // in a digit, fails.
            Pattern pEmail = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
            final String email = loginView.getEmail();
            if (email.length() == 0) {
                loginView.showEmailError(R.string.login_error_email_obligatorio);
                contador--;
            }
            boolean ok = pEmail.matcher(email).matches();
            if (contador != 0) {
                if (!ok) {
                    loginView.showEmailError(R.string.login_error_email_formato);
                    contador--;
                }
            }
            final String passwd = loginView.getPassword();
            if (contador != 0) {
                if (passwd.length() == 0) {
                    loginView.showPasswordError();
                    contador--;
                }
            }
            if (contador != 0) {
                loginView.showRedoForm();
                // Shows the waiting view and starts the service; the result comes back later on
                // the bus.
                loginView.validateLogin(email, passwd);
            } else {
                loginView.enableLoginButton();
            }
        }
    };

    final
    View.OnClickListener logoutClickListener=new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            view.setEnabled(false);
            // Clears the session, then finishes with RESULT_OK, the same result a login gives.
            presenter.view.clearSession();
            presenter.view.finishWithResult();
        }
    };

    @Override
    public final String getEmail() {
        return email.getText().toString();
    }

    @Override
    public final String getPassword() {
        return password.getText().toString();
    }
}
