/*
 * Lists AccountEntity records for the "Identities" search in a filterable list driven by
 * AccountViewmodel. onResume asks the view model to search again, and the three LiveData streams
 * observed in initListeners pass their values to IdentitiesDataListener instances. setUpObservers
 * builds an AccountListAdapter over identityItems and gives it an AccountMenuHandler built with
 * this activity. getIdentityList and getIdentityAdapter return that same list and adapter. A
 * FilterTextWatcher built with this activity handles search text changes.
 */
package com.dalveria.security.authentication.views.activities;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.FilterTextWatcher;
import app.listeners.IdentitiesClickListener;
import app.listeners.IdentitiesDataListener;
import app.listeners.LiveDataObserverWrapper;
import app.security.menu.AccountMenuHandler;
import app.ui.binding.FabSearchListBinding;
import app.ui.list.AccountListAdapter;

import com.dalveria.security.authentication.base.BaseActivity;
import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel;
import com.dalveria.security.authentication.room.entities.AccountEntity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class IdentitiesActivity extends BaseActivity<FabSearchListBinding> {

    /**
     * A raw list that the adapter shares; getIdentityList casts it to AccountEntity elements
     * without checking, so only AccountEntity objects belong in it.
     */
    public final ArrayList identityItems = new ArrayList();
    /**
     * Assigned in setUpObservers, so getIdentityAdapter returns null before then.
     */
    public AccountListAdapter identitiesAdapter;

    // The same list and adapter under the names the row menu uses.

    public final ArrayList<AccountEntity> getIdentityList() {
        return (ArrayList<AccountEntity>) identityItems;
    }

    public final AccountListAdapter getIdentityAdapter() {
        return identitiesAdapter;
    }
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final FabSearchListBinding inflateBinding() {
        View view = getLayoutInflater().inflate(2131492910, null, false);
        // bind the layout's views, failing on the first one that is missing
        int id = 2131296391;
        // Each cast must match the layout's view type, for example MaterialButton here and
        // ImageView for the two image lookups, or a ClassCastException is thrown before the null
        // check.
        MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296391);
        if (backButton != null) {
            id = 2131296530;
            LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296530);
            if (searchLayout != null) {
                id = 2131296552;
                TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296552);
                if (searchInput != null) {
                    id = 2131296563;
                    ExtendedFloatingActionButton addFab = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, 2131296563);
                    if (addFab != null) {
                        id = 2131296650;
                        ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(view, 2131296650);
                        if (emptyImage != null) {
                            id = 2131296656;
                            ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(view, 2131296656);
                            if (loadingImage != null) {
                                id = 2131296674;
                                if (ViewBindings.findChildViewById(view, 2131296674) != null) {
                                    // The layout root must be a LinearLayout.
                                    LinearLayout root = (LinearLayout) view;
                                    id = 2131296904;
                                    RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, 2131296904);
                                    if (recyclerList != null) {
                                        id = 2131296918;
                                        LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296918);
                                        if (listLayout != null) {
                                            id = 2131296919;
                                            FrameLayout bottomContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131296919);
                                            if (bottomContainer != null) {
                                                id = 2131297097;
                                                if (ViewBindings.findChildViewById(view, 2131297097) != null) {
                                                    // The binding holds the root plus nine child views;
                                                    // the two views that are only checked for presence
                                                    // are not kept.
                                                    return new FabSearchListBinding(root, backButton, searchLayout,
                                                            searchInput, addFab, emptyImage, loadingImage,
                                                            recyclerList, listLayout, bottomContainer);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first; nothing is returned here, and data comes back
        // through the observers registered in initListeners.
        getAccountViewModel().searchAccounts("Identities");
    }

    @Override
    public final void initViews() {
        // All four click listeners are the same class and differ only in their index.
        getBinding().emptyImage.setOnClickListener(new IdentitiesClickListener(this, 0));
        getBinding().backButton.setOnClickListener(new IdentitiesClickListener(this, 1));
        getBinding().addFab.setOnClickListener(new IdentitiesClickListener(this, 2));
        getBinding().bottomContainer.setOnClickListener(new IdentitiesClickListener(this, 3));
    }

    @Override
    public final void initListeners() {
        // Listener indices 0, 1 and 2 pair with accountsLiveData, errorLiveData and resultLiveData
        // in that order; keep the pairing when moving a registration.
        AccountViewmodel viewmodel = getAccountViewModel();

        // With this activity as lifecycle owner, LiveData delivers values only while the activity
        // is at least started and removes the observer when the activity is destroyed; each of the
        // three wrappers gets the same second argument, 1.
        viewmodel.accountsLiveData.observe(this, new LiveDataObserverWrapper(
                new IdentitiesDataListener(this, 0), 1)
        );

        viewmodel.errorLiveData.observe(this, new LiveDataObserverWrapper(
                new IdentitiesDataListener(this, 1), 1)
        );

        viewmodel.resultLiveData.observe(this, new LiveDataObserverWrapper(
                new IdentitiesDataListener(this, 2), 1)
        );
    }

    @Override
    public final void setUpObservers() {
        // setAnimation only attaches each animation to its view; it does not call startAnimation.
        Animation popUpAnimation = AnimationUtils.loadAnimation(this, 2130771996);
        Animation zoomAnimation = AnimationUtils.loadAnimation(this, 2130771998);
        getBinding().loadingImage.setAnimation(popUpAnimation);
        getBinding().backButton.setAnimation(zoomAnimation);

        // The adapter is given identityItems itself, the same list that getIdentityList returns.
        identitiesAdapter = new AccountListAdapter(
                this,
                identityItems,
                new AccountMenuHandler(this, 3)
        );

        getBinding().recyclerList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerList.setAdapter(identitiesAdapter);

        // The watcher is added after identitiesAdapter is assigned, so the adapter already exists
        // when the first text change arrives.
        getBinding().searchInput.addTextChangedListener(
                new FilterTextWatcher(this, 3)
        );
    }
}
