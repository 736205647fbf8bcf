/*
 * Presents subscription plans and runs a billing connection while the screen exists.
 * setUpObservers builds a PurchaseClient with planListener as its purchases listener, stores it in
 * billingClient, and connects with a WebViewCallbackAdapter using code 26. onDestroy disconnects
 * the client. Plan buttons, subscribe and close use PremiumClickListener codes, and initListeners
 * attaches PremiumPlanCallback codes to statusLiveData and planLiveData.
 */
package com.dalveria.security.authentication.views.activities;


import app.webview.adapter.WebViewCallbackAdapter;

import purchases.PurchaseClientBuilder;

import androidx.lifecycle.I_2;

import com.dalveria.security.authentication.base.BaseActivity;

import app.listeners.LiveDataObserverWrapper;
import app.listeners.PremiumBillingListener;
import app.listeners.PremiumClickListener;
import app.listeners.PremiumPlanCallback;
import app.ui.binding.ProActivityBinding;

import billing.PurchaseClient;

import options.PurchaseOptions;

public final class PremiumActivity extends BaseActivity<ProActivityBinding> {

    public static final int STABILITY = 0;

    /**
     * None of these three is assigned in this class, so each stays null until other code sets it.
     */
    public Integer cachedTierId;
    public Integer cachedDurationId;
    public Integer cachedPriceId;
    /**
     * Null until setUpObservers runs, which is also what getBillingConnection returns before then.
     */
    public PurchaseClient billingClient;

    public final I_2 planLiveData = new I_2();
    public final I_2 statusLiveData = new I_2();

    public final PremiumBillingListener planListener = new PremiumBillingListener(this, 0);
    public final PremiumBillingListener statusListener = new PremiumBillingListener(this, 1);

    /** The billing client under the name the plan query uses. */
    public final PurchaseClient getBillingConnection() {
        return billingClient;
    }

    @Override
    public final ProActivityBinding inflateBinding() {
        return ProActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initViews() {
        getBinding().closeButton.setOnClickListener(new PremiumClickListener(this, 0));
        getBinding().subscribeButton.setOnClickListener(new PremiumClickListener(this, 1));
        getBinding().planFirst.setOnClickListener(new PremiumClickListener(this, 2));
        getBinding().planSecond.setOnClickListener(new PremiumClickListener(this, 3));
        getBinding().planThird.setOnClickListener(new PremiumClickListener(this, 4));
    }

    @Override
    public final void initListeners() {
        this.statusLiveData.observe(this, new LiveDataObserverWrapper(new PremiumPlanCallback(this, 0), 5));
        this.planLiveData.observe(this, new LiveDataObserverWrapper(new PremiumPlanCallback(this, 1), 5));
    }

    @Override
    public final void setUpObservers() {
        PurchaseOptions options = new PurchaseOptions();
        PurchaseClientBuilder builder = new PurchaseClientBuilder(this);
        builder.purchasesListener = planListener;
        builder.options = options;
        // The listener and options must be set on the builder before build(), because the built
        // client is made from them.
        PurchaseClient client = builder.build();
        this.billingClient = client;
        client.connect(new WebViewCallbackAdapter(this, 26));
    }

    @Override
    public final void onDestroy() {
        // The null check covers an activity that is destroyed before setUpObservers created a
        // client.
        PurchaseClient client = this.billingClient;
        if (client != null) {
            client.disconnect();
        }
        super.onDestroy();
    }
}
