/*
 * Lets the user pick an icon from a four-column grid with one item per TokenImage.ALL_IMAGES
 * entry, labelled by its name(). The id, docId and isSync extras of the launching Intent go, with
 * this activity, into the IconSelectionHandler given to the adapter. The icon list is one lazily
 * created ArrayList that refreshIcons empties and refills in place, and the adapter is built over
 * that same object. Typing in enterUsername reaches a FilterTextWatcher wrapping a CallbackAdapter
 * for this activity.
 */
package com.dalveria.security.authentication.views.activities;

import app.viewmodels.ViewModelInitializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlin.collections.CollectionsKt;
import app.readonly.CallbackAdapter;
import app.readonly.ReadOnlyIterator;

import app.nav.ObjectFactory;
import app.nav.IconSelectionHandler;


import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveria.security.authentication.R;
import com.dalveria.security.authentication.base.BaseActivity;
import com.dalveria.security.authentication.token_data.TokenImage;

import app.ui.binding.ChangeIconBinding;

import java.util.ArrayList;

import app.ui.list.AccountListAdapter;

import app.click.ClickDispatcher;

import app.ads.FilterTextWatcher;

import items.IconItem;

public final class ChangeIconActivity extends BaseActivity<ChangeIconBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so concurrent first reads could each call
     * getAuthViewModel(); first access must come from one thread.
     */
    public final Object viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> getAuthViewModel());
    /**
     * Every getValue() returns the one ArrayList the factory made on first access, so clearing it
     * keeps the object the adapter was given.
     */
    public final Lazy iconsLazy = LazyKt.lazy(new ObjectFactory(3));
    public AccountListAdapter adapter;


    @Override
    public final void initViews() {
        getBinding().openIcon.setOnClickListener(new ClickDispatcher(this, 5));

        getBinding().enterUsername.addTextChangedListener(new FilterTextWatcher(new CallbackAdapter(this, 10), 0));
    }


    @Override
    public final void initListeners() {

    }


    /**
     * i names the first missing view. For example, with enterUsername and openIcon present but
     * iconRecycler absent, the message names iconRecycler. updateTitle is only checked, and a root
     * that is not a LinearLayout fails at the cast.
     */
    @Override
    public final ChangeIconBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.change_icon, null, false);
        // i holds the id reported if a required view is missing
        int i = R.id.enterUsername;
        EditText enterUsername = (EditText) ViewBindings.findChildViewById(view, R.id.enterUsername);
        if (enterUsername != null) {
            i = R.id.openIcon;
            ImageView openIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.openIcon);
            if (openIcon != null) {
                LinearLayout parent = (LinearLayout) view;
                i = R.id.iconRecycler;
                RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.iconRecycler);
                if (recyclerList != null) {
                    i = R.id.updateTitle;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.updateTitle)) != null) {
                        return new ChangeIconBinding(parent, enterUsername, openIcon, recyclerList);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }


    /**
     * Each extra is null when the Intent carries no extras bundle at all. With a bundle, an absent
     * key yields 0L, an empty docId or false. Example: launched with only id set to 5, the handler
     * gets 5, an empty docId and false.
     */
    @Override
    public final void setUpObservers() {
        Intent intent = getIntent();
        BaseBundle extras = intent.getExtras();
        Long l = extras != null ? Long.valueOf(extras.getLong("id", 0L)) : null;
        Intent intent2 = getIntent();
        BaseBundle extras2 = intent2.getExtras();
        String str = extras2 != null ? extras2.getString("docId", "") : null;
        Intent intent4 = getIntent();
        BaseBundle extras4 = intent4.getExtras();
        Boolean bool = extras4 != null ? Boolean.valueOf(extras4.getBoolean("isSync", false)) : null;

        // The adapter exists before refreshIcons runs, so the refill below also reaches it through
        // the non-null branch.
        this.adapter = new AccountListAdapter(this, (ArrayList) iconsLazy.getValue(), new IconSelectionHandler(this, bool, l, str, 1));
        getBinding().recyclerList.setLayoutManager(new GridLayoutManager(this, 4));
        getBinding().recyclerList.setAdapter(this.adapter);
        refreshIcons();
    }


    /**
     * Can run before setUpObservers; with no adapter yet it only refills the list.
     */
    public final void refreshIcons() {
        ((ArrayList) iconsLazy.getValue()).clear();
        ArrayList arrayList = (ArrayList) iconsLazy.getValue();

        // collectionSizeOrDefault gives the size when ALL_IMAGES is a Collection and 10 otherwise,
        // used only as starting capacity.
        ArrayList iconItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(TokenImage.ALL_IMAGES, 10));
        ReadOnlyIterator readOnlyIterator = new ReadOnlyIterator(TokenImage.ALL_IMAGES, 0);

        while (readOnlyIterator.hasNext()) {
            TokenImage tokenImage = (TokenImage) readOnlyIterator.next();
            // Each item carries only the image's name(); its second argument is null.
            iconItems.add(new IconItem(tokenImage.name(), null));
        }
        arrayList.addAll(iconItems);
        AccountListAdapter accountListAdapter = this.adapter;
        if (accountListAdapter != null) {
            accountListAdapter.c();
        }
    }

}
