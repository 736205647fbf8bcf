package com.dalveria.security.authentication.viewmodels.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import com.dalveria.security.authentication.token_data.AuthToken;
import com.dalveria.security.authentication.viewmodels.repositories.DataRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.auth.tasks.ReloadItemsTask;
import app.auth.tasks.StoreTokenTask;
import app.auth.tasks.AccountInsertCoroutine;

import com.dalveria.security.authentication.room.entities.AccountEntity;

/**
 * Starts the token tasks. authResult, tokenResult and errorLiveData are created once per view
 * model and never replaced.
 */
public final class AuthViewModel extends ViewModel {
    public final DataRepository repository;
    public final MutableLiveData authResult;
    public final MutableLiveData tokenResult;
    public final MutableLiveData errorLiveData;
    /** The names the token screens read authResult and tokenResult under. */
    public final MutableLiveData tokenList;
    public final MutableLiveData tokenUpdates;
    /** Minutes since the last cloud sync, as the dashboard and settings last handed them over. */
    public final MutableLiveData syncMinutes;

    public AuthViewModel(DataRepository repository) {
        this.repository = repository;
        new MutableLiveData();
        this.authResult = new MutableLiveData();
        new MutableLiveData();
        this.tokenResult = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        this.tokenList = this.authResult;
        this.tokenUpdates = this.tokenResult;
        this.syncMinutes = new MutableLiveData();
    }

    /**
     * The token is handed to StoreTokenTask without a null check.
     */
    public final void authenticate(AuthToken authToken) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StoreTokenTask(this, authToken, null));
    }

    public final void checkAuthentication() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadItemsTask(this,
                        null));
    }

    /** Stores a token (same as authenticate). */
    public final void insert(AuthToken authToken) {
        authenticate(authToken);
    }

    /** Stores a token (same as authenticate). */
    public final void insertToken(AuthToken authToken) {
        authenticate(authToken);
    }

    /** Reloads the visible tokens into authResult (same as checkAuthentication). */
    public final void loadTokens() {
        checkAuthentication();
    }

    /** Reloads the visible tokens into authResult (same as checkAuthentication). */
    public final void refreshTokens() {
        checkAuthentication();
    }

    /** Saves a vault entry restored from the cloud. */
    public final void saveAccount(AccountEntity account) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountInsertCoroutine(repository, account, null));
    }

    /** Keeps the minutes since the last sync in syncMinutes. */
    public final void updateSyncTimestamp(long minutes) {
        syncMinutes.postValue(minutes);
    }
}
