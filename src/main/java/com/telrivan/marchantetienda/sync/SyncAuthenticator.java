/*
 * Account authenticator that offers no real account operations: addAccount and confirmCredentials
 * return null, and every other overridden callback throws UnsupportedOperationException.
 * AuthenticatorService creates one per service instance and hands out its binder.
 */
package com.telrivan.marchantetienda.sync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

final class SyncAuthenticator extends AbstractAccountAuthenticator {
    /**
     * The context goes only to the base class; this class keeps no state of its own.
     */
    SyncAuthenticator(final Context context) {
        super(context);
    }

    @Override
    public final Bundle addAccount(final AccountAuthenticatorResponse response, final String accountType,
                                   final String authTokenType, final String[] requiredFeatures, final Bundle options) {
        // Returns no result bundle and never touches response, so no account data comes from this
        // method.
        return null;
    }

    @Override
    public final Bundle confirmCredentials(final AccountAuthenticatorResponse response,
                                           final Account account, final Bundle options) {
        return null;
    }

    @Override
    public final Bundle editProperties(final AccountAuthenticatorResponse response, final String accountType) {
        // Any caller reaching one of the remaining operations gets an
        // UnsupportedOperationException instead of a result.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Bundle getAuthToken(final AccountAuthenticatorResponse response, final Account account,
                                     final String authTokenType, final Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String getAuthTokenLabel(final String authTokenType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Bundle hasFeatures(final AccountAuthenticatorResponse response, final Account account,
                                    final String[] features) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Bundle updateCredentials(final AccountAuthenticatorResponse response, final Account account,
                                          final String authTokenType, final Bundle options) {
        throw new UnsupportedOperationException();
    }
}
