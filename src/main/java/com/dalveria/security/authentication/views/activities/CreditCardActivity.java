/*
 * Lists the accounts the view model returns for a "CreditCard" search, issuing that search again
 * on every resume. One ArrayList is shared by the adapter and by three getters that expose it
 * under other names. Three observers, on accountsLiveData, errorLiveData and resultLiveData, each
 * get a CreditCardListUpdater around this activity that differs only in its index. setUpObservers
 * sets two slide animations, builds the adapter with an AccountMenuHandler, and attaches a
 * FilterTextWatcher to the search input.
 */
package com.dalveria.security.authentication.views.activities;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveria.security.authentication.R;
import com.dalveria.security.authentication.base.BaseActivity;
import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel;
import com.dalveria.security.authentication.room.entities.AccountEntity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import app.security.menu.AccountMenuHandler;

import app.ui.binding.FabListBinding;

import app.ads.FilterTextWatcher;

import java.util.ArrayList;

import app.listeners.CreditCardClickListener;
import app.listeners.CreditCardListUpdater;
import app.listeners.LiveDataObserverWrapper;

import app.ui.list.AccountListAdapter;

public final class CreditCardActivity extends BaseActivity<FabListBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created with the activity and never reassigned, so the adapter and every getter below see
     * the same object.
     */
    public final ArrayList items = new ArrayList();
    public AccountListAdapter adapter;

    // The same list and adapter under the names the row menu, the list callback and the delete
    // confirmation use.

    public final ArrayList<AccountEntity> getCardList() {
        // Unchecked cast: the element type is not enforced, so a non-AccountEntity entry fails
        // only where an element is read as AccountEntity.
        return (ArrayList<AccountEntity>) items;
    }

    public final ArrayList getCards() {
        return items;
    }

    public final ArrayList getCardItems() {
        return items;
    }

    /**
     * Null until setUpObservers has built the adapter.
     */
    public final AccountListAdapter getCardAdapter() {
        return adapter;
    }

    /**
     * Four views share CreditCardClickListener and are told apart only by the index, 0 to 3.
     */
    @Override
    public final void initViews() {
        getBinding().emptyImage.setOnClickListener(new CreditCardClickListener(this, 0));
        getBinding().backButton.setOnClickListener(new CreditCardClickListener(this, 1));
        getBinding().addFab.setOnClickListener(new CreditCardClickListener(this, 2));
        getBinding().bottomContainer.setOnClickListener(new CreditCardClickListener(this, 3));
    }


    /**
     * The updater indexes 0, 1 and 2 pair with accountsLiveData, errorLiveData and resultLiveData.
     * Every wrapper gets the same 0, and each observation is owned by this activity.
     */
    @Override
    public final void initListeners() {
        AccountViewmodel accountViewModel = getAccountViewModel();
        accountViewModel.accountsLiveData.observe(this, new LiveDataObserverWrapper(new CreditCardListUpdater(this, 0), 0));
        accountViewModel.errorLiveData.observe(this, new LiveDataObserverWrapper(new CreditCardListUpdater(this, 1), 0));
        accountViewModel.resultLiveData.observe(this, new LiveDataObserverWrapper(new CreditCardListUpdater(this, 2), 0));
    }

    /**
     * Each lookup stores its id in i before searching, so the throw names the first absent view.
     * Example: with everything up to privateIcon found but privateIcon2 missing, the message names
     * privateIcon2. privateIcon2 and welcomeText are only checked, not kept.
     */
    @Override
    public final FabListBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.favourite, null, false);
        // i holds the id reported if a required view is missing
        int i = R.id.addAccountButton;
        MaterialButton addAccountButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.addAccountButton);
        if (addAccountButton != null) {
            i = R.id.backButton;
            LinearLayout backButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.backButton);
            if (backButton != null) {
                i = R.id.enterUsername;
                TextInputEditText enterUsername = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.enterUsername);
                if (enterUsername != null) {
                    i = R.id.addFab;
                    ExtendedFloatingActionButton addFab = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, R.id.addFab);
                    if (addFab != null) {
                        i = R.id.openIcon;
                        ImageView openIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.openIcon);
                        if (openIcon != null) {
                            i = R.id.privateIcon;
                            ImageView privateIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.privateIcon);
                            if (privateIcon != null) {
                                i = R.id.privateIcon2;
                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.privateIcon2)) != null) {
                                    // The root must be a LinearLayout, or this cast throws instead
                                    // of the missing-view message.
                                    LinearLayout parent = (LinearLayout) view;
                                    i = R.id.recyclerList;
                                    RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerList);
                                    if (recyclerList != null) {
                                        i = R.id.searchButton;
                                        LinearLayout searchButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.searchButton);
                                        if (searchButton != null) {
                                            i = R.id.searchButton2;
                                            FrameLayout searchButton2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.searchButton2);
                                            if (searchButton2 != null) {
                                                i = R.id.welcomeText;
                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.welcomeText)) != null) {
                                                    return new FabListBinding(parent, addAccountButton, backButton, enterUsername, addFab, openIcon, privateIcon, recyclerList, searchButton, searchButton2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Runs after the base onResume on every return to the foreground, so the "CreditCard" search
     * is issued each time, not only on first start.
     */
    @Override
    public final void onResume() {
        super.onResume();
        getAccountViewModel().searchAccounts("CreditCard");
    }

    @Override
    public final void setUpObservers() {
        // Both animations are loaded on each call; leftToRight goes on loadingImage and
        // rightToLeft on backButton.
        Animation leftToRight = AnimationUtils.loadAnimation(this, R.anim.left_to_right_animation);
        Animation rightToLeft = AnimationUtils.loadAnimation(this, R.anim.right_to_left_animation);
        getBinding().loadingImage.setAnimation(leftToRight);
        getBinding().backButton.setAnimation(rightToLeft);
        AccountMenuHandler menuHandler = new AccountMenuHandler(this, 1);
        // Built over items, the same object the getters return, with menu index 1.
        this.adapter = new AccountListAdapter(this, this.items, menuHandler);
        getBinding().recyclerList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerList.setAdapter(this.adapter);
        getBinding().searchInput.addTextChangedListener(new FilterTextWatcher(this, 2));
    }

}
