/*
 * Exposes account data to screens as LiveData and turns each request into a coroutine task
 * launched in viewModelScope, so running tasks are cancelled when the view model is cleared. Each
 * task is handed this view model, whose public fields give it the repository and the LiveData
 * objects. Several fields are aliases of the five backing LiveData objects. Many methods are thin
 * aliases that forward to one of seven launchers, so callers using different names share the same
 * streams and tasks.
 */
package com.dalveria.security.authentication.viewmodels.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import com.dalveria.security.authentication.room.entities.AccountEntity;
import com.dalveria.security.authentication.viewmodels.repositories.DataRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.auth.tasks.AccountSelectCoroutine;
import app.auth.tasks.AccountSearchCoroutine;
import app.auth.tasks.AccountFetchAllCoroutine;
import app.auth.tasks.AccountInsertCoroutine;
import app.auth.tasks.AccountQueryCoroutine;
import app.auth.tasks.AccountUpdateCoroutine;
import app.auth.tasks.AccountExpiryCoroutine;

public final class AccountViewmodel extends ViewModel {
    public final DataRepository repository;
    /**
     * Only five LiveData objects are created; every field after errorLiveData points at one of
     * them and never holds a new one.
     */
    public final MutableLiveData accountsLiveData;
    public final MutableLiveData accountLiveData;
    public final MutableLiveData resultLiveData;
    public final MutableLiveData statusLiveData;
    public final MutableLiveData errorLiveData;
    /** The names other screens read the same streams under. */
    public final MutableLiveData accountsData;
    /**
     * statusData shares its object with errorLiveData, not statusLiveData, so a value posted under
     * either name reaches observers of both.
     */
    public final MutableLiveData statusData;
    public final MutableLiveData eventData;
    /**
     * favouritesData is the statusLiveData object itself.
     */
    public final MutableLiveData favouritesData;
    /**
     * stateLiveData and eventData both point at resultLiveData, so three names observe one stream.
     */
    public final MutableLiveData stateLiveData;
    /**
     * accounts is accountLiveData, while accountsData is accountsLiveData; the singular and plural
     * streams stay separate.
     */
    public final MutableLiveData accounts;

    public AccountViewmodel(DataRepository repository) {
        this.repository = repository;
        this.accountsLiveData = new MutableLiveData();
        this.accountLiveData = new MutableLiveData();
        this.resultLiveData = new MutableLiveData();
        this.statusLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        // The aliases are assigned only after the backing fields exist; assigning them earlier
        // would store null.
        this.accountsData = this.accountsLiveData;
        this.statusData = this.errorLiveData;
        this.eventData = this.resultLiveData;
        this.favouritesData = this.statusLiveData;
        this.stateLiveData = this.resultLiveData;
        this.accounts = this.accountLiveData;
    }

    public final void fetchAccounts(int pageSize, int offset) {
        // pageSize and offset pass unchanged to AccountSelectCoroutine. This method returns at
        // once, before any rows load, and CoroutineStart.DEFAULT schedules the task immediately in
        // the scope's default dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountSelectCoroutine(this, pageSize, offset, null));
    }

    public final void searchAccounts(String query) {
        // The query text reaches AccountSearchCoroutine as given, with no trimming or empty check
        // here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountSearchCoroutine(this, query,
                        null));
    }

    public final void loadAccounts() {
        // Takes no paging arguments, unlike fetchAccounts.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountFetchAllCoroutine(this,
                        null));
    }

    public final void saveAccount(AccountEntity account) {
        // The entity is passed as given; null is not checked here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountInsertCoroutine(this, account,
                        null));
    }

    public final void updateAccount(String account, String password) {
        // Argument order differs from the other tasks: the first string comes before this view
        // model, then the second string.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountQueryCoroutine(account, this, password,
                        null));
    }

    public final void deleteAccount(AccountEntity account) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountUpdateCoroutine(this, account,
                        null));
    }

    public final void updateStatus(long account, boolean password) {
        // The long and the boolean reach AccountExpiryCoroutine in the order they arrive;
        // updateFavValue forwards here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountExpiryCoroutine(this, account, password,
                        null));
    }

    /** Saves a new entry (same as saveAccount). */
    public final void insert(AccountEntity account) {
        saveAccount(account);
    }

    /** Saves a new entry (same as saveAccount). */
    public final void insertAccount(AccountEntity account) {
        saveAccount(account);
    }

    /** Writes an edited entry over its row (same task as deleteAccount(AccountEntity)). */
    public final void update(AccountEntity account) {
        deleteAccount(account);
    }

    /** Writes an edited entry over its row (same task as deleteAccount(AccountEntity)). */
    public final void updateAccount(AccountEntity account) {
        deleteAccount(account);
    }

    /** Searches one category type for text; the matches arrive on errorLiveData (same as updateAccount(text, type)). */
    public final void addItem(String text, String type) {
        updateAccount(text, type);
    }

    /**
     * search and addAccount take the same two strings and forward them unchanged to
     * updateAccount(String, String), so both start AccountQueryCoroutine.
     */
    public final void search(String text, String type) {
        updateAccount(text, type);
    }

    public final void addAccount(String text, String type) {
        updateAccount(text, type);
    }

    /** Sets the favourite mark of the entry with this id (same as updateStatus). */
    public final void updateFavValue(long id, boolean favourite) {
        updateStatus(id, favourite);
    }
}
