/*
 * Shows accounts in a vertical RecyclerView, with an AccountMenuHandler built around this activity
 * for the rows. setUpObservers asks the view model to loadAccounts and then builds the adapter
 * over a lazily created list. initListeners hands statusLiveData updates to a CallbackAdapter
 * around this activity. The list and adapter are exposed under several names so objects given this
 * activity reach the same instances.
 */
package com.dalveria.security.authentication.views.activities;

import kotlin.Lazy;

import app.readonly.CallbackAdapter;

import app.nav.ObjectFactory;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import observers.LambdaObserver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveria.security.authentication.R;
import com.dalveria.security.authentication.base.BaseActivity;
import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel;
import com.dalveria.security.authentication.room.entities.AccountEntity;

import app.security.menu.AccountMenuHandler;

import app.ui.binding.FavBinding;

import java.util.ArrayList;

import app.ui.list.AccountListAdapter;

import app.click.ClickDispatcher;

/**
 * Shows the favourite accounts. The list content comes from statusLiveData, the favourites.
 */
public final class FavActivity extends BaseActivity<FavBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The ArrayList is made on the first getItems() call; every later call returns that same list.
     */
    public final Lazy itemsLazy = kotlin.LazyKt.lazy(new ObjectFactory(4));
    public AccountListAdapter adapter;

    @Override
    public final void initViews() {
        // Only openIcon gets a listener, a ClickDispatcher with index 6.
        getBinding().openIcon.setOnClickListener(new ClickDispatcher(this, 6));
    }

    @Override
    public final void initListeners() {
        AccountViewmodel accountViewModel = getAccountViewModel();
        // Observed with this activity as owner; the 12 and 5 are passed on as given.
        accountViewModel.statusLiveData.observe(this, new LambdaObserver(new CallbackAdapter(this, 12), 5));
    }

    /**
     * Each lookup records its id in i first, so the throw names the first absent view. Example:
     * with openIcon, photoImage and favouritesLayout found but starId missing, the message names
     * starId. photoImage and updateTitle are only checked, not kept.
     */
    @Override
    public final FavBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.fav, null, false);
        // i holds the id reported if a required view is missing
        int i = R.id.openIcon;
        ImageView openIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.openIcon);
        if (openIcon != null) {
            i = R.id.photoImage;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.photoImage)) != null) {
                LinearLayout parent = (LinearLayout) view;
                i = R.id.favouritesLayout;
                LinearLayout favouritesLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.favouritesLayout);
                if (favouritesLayout != null) {
                    i = R.id.starId;
                    RecyclerView starId = (RecyclerView) ViewBindings.findChildViewById(view, R.id.starId);
                    if (starId != null) {
                        i = R.id.updateTitle;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.updateTitle)) != null) {
                            return new FavBinding(parent, openIcon, favouritesLayout, starId);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void setUpObservers() {
        // loadAccounts is issued before the adapter exists. getItems() then creates the lazy list,
        // so the adapter holds the list every alias returns.
        getAccountViewModel().loadAccounts();
        this.adapter = new AccountListAdapter(this, getItems(), new AccountMenuHandler(this, 2));
        getBinding().recyclerList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerList.setAdapter(this.adapter);
    }

    public final ArrayList getItems() {
        return (ArrayList) this.itemsLazy.getValue();
    }

    // The same list and adapter under the names the row menu and the delete confirmation use.

    public final ArrayList<AccountEntity> getFavAccounts() {
        // Unchecked cast; entries are not verified to be AccountEntity.
        return (ArrayList<AccountEntity>) getItems();
    }

    public final ArrayList getFavorites() {
        return getItems();
    }

    /**
     * Null until setUpObservers has run.
     */
    public final AccountListAdapter getFavAdapter() {
        return adapter;
    }
}
