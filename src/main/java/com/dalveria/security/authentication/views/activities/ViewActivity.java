/*
 * Shows a help topic chosen by the "file" intent extra. setUpObservers clears a lazily created
 * shared list and fills it with HowUseModel steps for one of two recognised topics. For any other
 * value it shows an info card and text views instead. It then hands the list to a HowUseAdapter on
 * a vertical LinearLayoutManager. inflateBinding validates the two cards, the back button, the
 * list and three text views and wraps them. initViews attaches a ViewNavClickListener with index 0
 * to the back button and index 1 to the action card.
 */
package com.dalveria.security.authentication.views.activities;

import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ViewActivityBinding;

import com.dalveria.security.authentication.base.BaseActivity;
import com.dalveria.security.authentication.general.AppExtKt;
import com.dalveria.security.authentication.models.HowUseModel;
import com.dalveria.security.authentication.views.adapters.HowUseAdapter;
import kotlin.LazyKt;
import com.google.android.material.card.MaterialCardView;

import app.dispatch.QueryDispatcher;

import kotlin.text.StringsKt;

import app.nav.ObjectFactory;

import java.util.ArrayList;

import app.listeners.ViewNavClickListener;

public final class ViewActivity extends BaseActivity<ViewActivityBinding> {

    /**
     * Built once per activity from ObjectFactory(9); the factory runs only on the first getValue,
     * and the code treats its result as an ArrayList.
     */
    public final Lazy lazyItems;
    /**
     * Replaced by a new adapter on every setUpObservers call.
     */
    public HowUseAdapter adapter;
    public static final int DEFAULT_VALUE = 0;

    public ViewActivity() {
        lazyItems = LazyKt.lazy(new ObjectFactory(9));
    }

    @Override
    public final void initViews() {
        getBinding().backButton.setOnClickListener(new ViewNavClickListener(this, 0));

        getBinding().actionCard.setOnClickListener(new ViewNavClickListener(this, 1));
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void setUpObservers() {
        // Every getValue on this Lazy returns the same instance, so all the casts below refer to
        // one list.
        Lazy lazyItems = this.lazyItems;
        ArrayList items = (ArrayList) lazyItems.getValue();
        // Clearing first stops a repeated setUpObservers call from appending a second copy of the
        // steps.
        items.clear();
        // Null when the extra is absent; both null checks below then fail, so a null extra ends in
        // the card branch.
        String file = this.getIntent().getStringExtra("file");
        this.getBinding().titleText.setText(file);
        this.getBinding().recyclerView.setNestedScrollingEnabled(false);
        // The "file" extra selects which help topic is listed
        if (file != null && StringsKt.contains(file, "what is", true)) {
            AppExtKt.show(this.getBinding().recyclerView);
            AppExtKt.hide(this.getBinding().infoCard);
            AppExtKt.hide(this.getBinding().subtitleText);
            AppExtKt.hide(this.getBinding().detailText);
            // The same list cleared above, so these adds start from empty and it holds exactly
            // three steps.
            items = (ArrayList) lazyItems.getValue();
            items.add(new HowUseModel("An Authenticator App for Samsung generates two-factor authentication codes to secure your accounts.", 2131165369));
            items.add(new HowUseModel("When an account with 2FA enabled is linked to an Authenticator App for Samsung, the  app generates a one-time code that serves as the second layer of security during login.", 2131165469));
            items.add(new HowUseModel("This process adds an extra layer of protection to your online accounts, helping to prevent unauthorized access and security threats.", 0));
        } else if (file != null && StringsKt.contains(file, "How to add", true)) {
            AppExtKt.show(this.getBinding().recyclerView);
            AppExtKt.hide(this.getBinding().infoCard);
            AppExtKt.hide(this.getBinding().subtitleText);
            AppExtKt.hide(this.getBinding().detailText);
            items = (ArrayList) lazyItems.getValue();
            items.add(new HowUseModel("Choose a method to add account", 2131165438));
            items.add(new HowUseModel("Scan the QR code of the account you want to add.", 2131165664));
            items.add(new HowUseModel("Add Manually: Enter the details of account (Name, Issuer, Private Key)", 2131165361));
        } else {
            AppExtKt.hide(this.getBinding().recyclerView);
            AppExtKt.show(this.getBinding().infoCard);
            AppExtKt.show(this.getBinding().subtitleText);
            AppExtKt.show(this.getBinding().detailText);
        }
        // Built in every branch, so in the card branch the adapter receives the empty list.
        adapter = new HowUseAdapter(this, (ArrayList) lazyItems.getValue(), new QueryDispatcher(27));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        RecyclerView recyclerView = this.getBinding().recyclerView;
        // The single-argument LinearLayoutManager lays items out vertically; the list scrolls
        // without nested scrolling, as set above.
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final ViewActivityBinding inflateBinding() {
        View view = this.getLayoutInflater().inflate(2131492928, null, false);
        // n always holds the id being looked up, so a missing view can be reported by name
        int n = 2131296469;
        MaterialCardView actionCard = (MaterialCardView) ViewBindings.findChildViewById(view, n);
        if (actionCard != null) {
            n = 2131296474;
            MaterialCardView infoCard = (MaterialCardView) ViewBindings.findChildViewById(view, n);
            if (infoCard != null) {
                n = 2131296650;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, n);
                if (backButton != null) {
                    n = 2131296665;
                    // This image is checked for presence only and is not passed to the binding.
                    if ((ImageView) ViewBindings.findChildViewById(view, n) != null) {
                        // The root is cast, not looked up, so n is unchanged; a root of another
                        // type throws ClassCastException.
                        LinearLayout linearLayout = (LinearLayout) view;
                        n = 2131296900;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, n);
                        if (recyclerView != null) {
                            n = 2131297069;
                            TextView firstText = (TextView) ViewBindings.findChildViewById(view, n);
                            if (firstText != null) {
                                n = 2131297092;
                                TextView secondText = (TextView) ViewBindings.findChildViewById(view, n);
                                if (secondText != null) {
                                    n = 2131297097;
                                    TextView thirdText = (TextView) ViewBindings.findChildViewById(view, n);
                                    if (thirdText != null) {
                                        return new ViewActivityBinding(linearLayout, actionCard, infoCard, backButton, recyclerView, firstText, secondText, thirdText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with n naming the first view that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
