/*
 * Shows a searchable list of account entries of the "Login" kind in a RvPasswordAdapter, with a
 * total text view that has its own click action. The backing list is created lazily and shared
 * through getPasswords by the adapter and the list callbacks. inflateBinding looks up each
 * required child view and reports the first missing ID. Click listeners, list callbacks, the row
 * menu and the search watcher are shared classes picked by integer codes with this activity passed
 * in. Each onResume asks the view model to search "Login".
 */
package com.dalveria.security.authentication.views.activities;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import app.nav.ObjectFactory;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.FilterTextWatcher;
import app.listeners.LiveDataObserverWrapper;
import app.listeners.PasswordClickListener;
import app.listeners.PasswordListCallback;
import app.security.menu.AccountMenuHandler;
import app.ui.binding.FabCartTotalBinding;

import com.dalveria.security.authentication.base.BaseActivity;
import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel;
import com.dalveria.security.authentication.room.entities.AccountEntity;
import com.dalveria.security.authentication.views.adapters.RvPasswordAdapter;
import kotlin.LazyKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class PasswordActivity extends BaseActivity<FabCartTotalBinding> {

    public static final int STABILITY = 0;

    /**
     * Kotlin's default lazy is synchronized, so ObjectFactory(8) is invoked once, on the first
     * getPasswords call, and that one result is reused afterwards.
     */
    public final Lazy passwordsLazy = LazyKt.lazy(new ObjectFactory(8));


    /**
     * Null until setUpObservers has run.
     */
    public RvPasswordAdapter passwordAdapter;

    public final ArrayList<AccountEntity> getPasswords() {
        // The cast assumes the lazily made object is an ArrayList. Every call after the first
        // returns the same instance, so the adapter and the callbacks work on one list.
        return (ArrayList<AccountEntity>) passwordsLazy.getValue();
    }

    /**
     * The dashboard the total text asks for a cloud sync of deleted entries, from the app's Koin
     * definitions.
     */
    public final Lazy<DashboardActivity> dashboardActivity = KoinJavaComponent.inject(DashboardActivity.class);

    @Override
    public final void initViews() {
        // Each PasswordClickListener gets this activity and a code; the code selects what that
        // listener does.
        getBinding().emptyImage.setOnClickListener(new PasswordClickListener(this, 1));
        getBinding().totalText.setOnClickListener(new PasswordClickListener(this, 2));
        getBinding().backButton.setOnClickListener(new PasswordClickListener(this, 3));
        getBinding().addFab.setOnClickListener(new PasswordClickListener(this, 4));
        getBinding().bottomContainer.setOnClickListener(new PasswordClickListener(this, 5));
        getBinding().emptyImage.setOnClickListener(new PasswordClickListener(this, 0));
    }

    @Override
    public final void initListeners() {
        AccountViewmodel vm = getAccountViewModel();
        // All three streams use wrapper code 4. PasswordListCallback codes 0, 1 and 2 pair with
        // the accounts, error and result LiveData. The activity is the lifecycle owner, so
        // delivery stops when it is destroyed.
        vm.accountsLiveData.observe(this, new LiveDataObserverWrapper(new PasswordListCallback(this, 0), 4));
        vm.errorLiveData.observe(this, new LiveDataObserverWrapper(new PasswordListCallback(this, 1), 4));
        vm.resultLiveData.observe(this, new LiveDataObserverWrapper(new PasswordListCallback(this, 2), 4));
    }

    @Override
    public final FabCartTotalBinding inflateBinding() {
        // Inflated with no parent and not attached; the binding's root is placed by its user.
        View root = getLayoutInflater().inflate(2131492916, null, false);
        // Holds the ID of the view being looked up, so that the throw at the end names the first
        // view that was not found.
        int i = 2131296391;

        MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(root, 2131296391);
        if (backButton != null) {
            i = 2131296530;

            LinearLayout innerLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131296530);
            if (innerLayout != null) {
                i = 2131296552;

                TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(root, 2131296552);
                if (searchInput != null) {
                    i = 2131296563;

                    ExtendedFloatingActionButton addFab = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(root, 2131296563);
                    if (addFab != null) {
                        i = 2131296650;

                        ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(root, 2131296650);
                        if (emptyImage != null) {
                            i = 2131296656;

                            ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(root, 2131296656);
                            if (loadingImage != null) {
                                i = 2131296674;

                                // Required to exist but not kept in the binding.
                                if ((ImageView) ViewBindings.findChildViewById(root, 2131296674) != null) {
                                    // Unconditional cast; a root of another type throws
                                    // ClassCastException instead of the exception below.
                                    LinearLayout rootLayout = (LinearLayout) root;
                                    i = 2131296904;

                                    RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(root, 2131296904);
                                    if (recyclerList != null) {
                                        i = 2131296918;

                                        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131296918);
                                        if (bottomLayout != null) {
                                            i = 2131296919;

                                            FrameLayout bottomContainer = (FrameLayout) ViewBindings.findChildViewById(root, 2131296919);
                                            if (bottomContainer != null) {
                                                i = 2131297097;

                                                // Unlike the list-only binding, the total text is
                                                // kept here, because initViews attaches a click
                                                // listener to it.
                                                TextView totalText = (TextView) ViewBindings.findChildViewById(root, 2131297097);
                                                if (totalText != null) {
                                                    return new FabCartTotalBinding(
                                                            rootLayout, backButton, innerLayout, searchInput, addFab, emptyImage,
                                                            loadingImage, recyclerList, bottomLayout, bottomContainer, totalText);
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
        // getResourceName turns the numeric ID in `i` into a readable resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void setUpObservers() {
        Animation anim = AnimationUtils.loadAnimation(this, 2130771996);
        Animation anim2 = AnimationUtils.loadAnimation(this, 2130771998);

        getBinding().loadingImage.setAnimation(anim);
        getBinding().backButton.setAnimation(anim2);

        // Calling getPasswords here forces the lazy list into being if nothing has asked for it
        // yet. Row menu actions use AccountMenuHandler code 5.
        passwordAdapter = new RvPasswordAdapter(this, getPasswords(), new AccountMenuHandler(this, 5));

        RecyclerView recyclerView = getBinding().recyclerList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(passwordAdapter);

        // Search text changes go to FilterTextWatcher with code 5.
        getBinding().searchInput.addTextChangedListener(new FilterTextWatcher(this, 5));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-runs on every resume, so the query repeats each time the screen returns to the
        // foreground.
        getAccountViewModel().searchAccounts("Login");
    }
}
