package com.dalveria.security.authentication.viewmodels.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import com.dalveria.security.authentication.viewmodels.repositories.DataRepository;

import coroutines.CoroutineLauncher;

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
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new LogoutCoroutine(this, null), 3);
    }
}
