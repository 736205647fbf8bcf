package com.dalveria.security.authentication.viewmodels.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.U_2;
import androidx.lifecycle.ViewModel;

import com.dalveria.security.authentication.token_data.AuthToken;
import com.dalveria.security.authentication.viewmodels.repositories.DataRepository;

import coroutines.CoroutineLauncher;

import app.auth.tasks.ReloadItemsTask;
import app.auth.tasks.StoreTokenTask;

/**
 * Starts the token tasks. authResult, tokenResult and errorLiveData are created once per view
 * model and never replaced.
 */
public final class AuthViewModel extends ViewModel {
    public final DataRepository repository;
    public final MutableLiveData authResult;
    public final MutableLiveData tokenResult;
    public final MutableLiveData errorLiveData;

    public AuthViewModel(DataRepository repository) {
        this.repository = repository;
        new MutableLiveData();
        this.authResult = new MutableLiveData();
        new MutableLiveData();
        this.tokenResult = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
    }

    /**
     * The token is handed to StoreTokenTask without a null check.
     */
    public final void authenticate(AuthToken authToken) {
        CoroutineLauncher.launch(U_2.g(this), null, new StoreTokenTask(this, authToken, null), 3);
    }

    public final void checkAuthentication() {
        CoroutineLauncher.launch(U_2.g(this), null, new ReloadItemsTask(this,
                        null), 3);
    }
}
