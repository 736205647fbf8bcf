package com.dalveria.security.authentication.viewmodels.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveria.security.authentication.viewmodels.repositories.DataRepository;

/**
 * Holds only state: the repository and two LiveData fields, which this class never writes itself.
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
}
