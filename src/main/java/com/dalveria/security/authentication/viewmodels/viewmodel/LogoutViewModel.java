package com.dalveria.security.authentication.viewmodels.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import com.dalveria.security.authentication.viewmodels.repositories.DataRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.auth.tasks.LogoutCoroutine;

/**
 * Holds the repository and two LiveData fields; logoutUser has LogoutCoroutine fill them.
 */
public final class LogoutViewModel extends ViewModel {
    public final DataRepository repository;
    public final MutableLiveData logoutResult;
    public final MutableLiveData errorLiveData;

    public LogoutViewModel(DataRepository repository) {
        this.repository = repository;
        this.logoutResult = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
    }

    /** Posts the PasswordManager row count to logoutResult and the AuthTokens row count to errorLiveData. */
    public final void logoutUser() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutCoroutine(this, null));
    }
}
