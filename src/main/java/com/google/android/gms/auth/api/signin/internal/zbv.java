/*
 * Loader callbacks for SignInHubActivity. onCreateLoader builds a zbc loader from the activity and
 * every client from GoogleApiClient.getAllClients(). When that loader finishes, the activity's
 * result is set and the activity closes.
 */
package com.google.android.gms.auth.api.signin.internal;

import androidx.loader.app.LoaderManager.LoaderCallbacks;

import androidx.loader.content.Loader;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

final class zbv implements LoaderCallbacks {
    final SignInHubActivity zba;

    @Override
    public final Loader onCreateLoader(int id, Bundle bundle) {
        SignInHubActivity signInHubActivity = this.zba;
        return new zbc(signInHubActivity, GoogleApiClient.getAllClients());
    }

    @Override
    public final void onLoadFinished(Loader loader, Object obj) {
        SignInHubActivity signInHubActivity = this.zba;
        // The result code and data come from the activity through SignInHubAccess; the loader's
        // own result object is not read.
        signInHubActivity.setResult(SignInHubAccess.zba(signInHubActivity), SignInHubAccess.zbb(this.zba));
        this.zba.finish();
    }

    @Override
    public final void onLoaderReset(Loader loader) {
    }

    public zbv(SignInHubActivity signInHubActivity, zbw ignored) {
        this.zba = signInHubActivity;
    }
}
