/*
 * Shows a searchable list of account entries of the "Notes" kind and keeps it in step with the
 * shared account view model. inflateBinding looks up every required child view and fails with the
 * first missing ID. setUpObservers builds the adapter over the `notes` list, which the list
 * callbacks and the row menu reach through getNoteList and getNoteAdapter. Click listeners, list
 * callbacks, the row menu handler and the search watcher are shared classes; each gets this
 * activity and an integer code that picks its behaviour. Each onResume repeats the "Notes" search
 * on the view model.
 */
package com.dalveria.security.authentication.views.activities;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.LiveDataObserverWrapper;
import app.listeners.NotesClickListener;
import app.listeners.NotesListCallback;
import app.ads.FilterTextWatcher;
import app.security.menu.AccountMenuHandler;
import app.ui.binding.FabCartListBinding;
import app.ui.list.AccountListAdapter;

import com.dalveria.security.authentication.base.BaseActivity;
import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel;
import com.dalveria.security.authentication.room.entities.AccountEntity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class NotesActivity extends BaseActivity<FabCartListBinding> {

    public static final int STABILITY = 0;

    /**
     * One list for the activity's lifetime: the field is final and the adapter is handed this same
     * instance, so its contents must change in place for the adapter to see them.
     */
    public final ArrayList notes = new ArrayList<>();


    /**
     * Null until setUpObservers runs, so getNoteAdapter returns null to any caller that runs
     * before that.
     */
    public AccountListAdapter notesAdapter;

    // The same list and adapter under the names the row menu uses.

    public final ArrayList<AccountEntity> getNoteList() {
        // Unchecked cast with nothing checked at runtime; a non-AccountEntity element would only
        // fail when read as one.
        return (ArrayList<AccountEntity>) notes;
    }

    public final AccountListAdapter getNoteAdapter() {
        return notesAdapter;
    }

    @Override
    public final void initViews() {
        // Each NotesClickListener gets this activity plus a code, and the code is the only thing
        // that tells one listener's action from another's.
        getBinding().emptyImage.setOnClickListener(new NotesClickListener(this, 0));
        getBinding().backButton.setOnClickListener(new NotesClickListener(this, 1));
        getBinding().backButton.setOnClickListener(new NotesClickListener(this, 2));
        getBinding().addFab.setOnClickListener(new NotesClickListener(this, 3));
        getBinding().bottomContainer.setOnClickListener(new NotesClickListener(this, 4));
    }

    @Override
    public final void initListeners() {
        AccountViewmodel vm = getAccountViewModel();
        // All three observers use wrapper code 3, and the NotesListCallback code (0, 1, 2) matches
        // the accounts, error and result streams. Observing with this activity as lifecycle owner
        // means values arrive only while it is started, and the observers are removed when it is
        // destroyed.
        vm.accountsLiveData.observe(this, new LiveDataObserverWrapper(new NotesListCallback(this, 0), 3));
        vm.errorLiveData.observe(this, new LiveDataObserverWrapper(new NotesListCallback(this, 1), 3));
        vm.resultLiveData.observe(this, new LiveDataObserverWrapper(new NotesListCallback(this, 2), 3));
    }

    @Override
    public final FabCartListBinding inflateBinding() {
        // Inflated with no parent and not attached, so the root gets placed by whoever uses the
        // returned binding.
        View root = getLayoutInflater().inflate(2131492914, null, false);
        // `i` is set to each view's ID just before that view is looked up. If the chain stops
        // early, it holds the first ID that was not found. For example, if the back button is
        // found but the next layout is not, `i` still holds the layout's ID when control falls
        // through to the throw.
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

                                // This view must exist, but it is not kept in the binding.
                                if ((ImageView) ViewBindings.findChildViewById(root, 2131296674) != null) {
                                    // Unconditional cast: a root that is not a LinearLayout throws
                                    // ClassCastException, not the NullPointerException below.
                                    LinearLayout rootLayout = (LinearLayout) root;
                                    i = 2131296903;

                                    RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(root, 2131296903);
                                    if (recyclerList != null) {
                                        i = 2131296918;

                                        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131296918);
                                        if (bottomLayout != null) {
                                            i = 2131296919;

                                            FrameLayout bottomContainer = (FrameLayout) ViewBindings.findChildViewById(root, 2131296919);
                                            if (bottomContainer != null) {
                                                i = 2131297097;

                                                // This text view is required but not passed to
                                                // FabCartListBinding.
                                                if ((TextView) ViewBindings.findChildViewById(root, 2131297097) != null) {
                                                    return new FabCartListBinding(
                                                            rootLayout, backButton, innerLayout, searchInput, addFab, emptyImage,
                                                            loadingImage, recyclerList, bottomLayout, bottomContainer);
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
        // getResourceName turns the numeric ID into its "package:type/name" form, so the message
        // names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void setUpObservers() {
        Animation anim = AnimationUtils.loadAnimation(this, 2130771996);
        Animation anim2 = AnimationUtils.loadAnimation(this, 2130771998);

        getBinding().loadingImage.setAnimation(anim);
        getBinding().backButton.setAnimation(anim2);

        // The adapter wraps the same `notes` instance, and row menu actions go through
        // AccountMenuHandler with code 4.
        notesAdapter = new AccountListAdapter(this, notes, new AccountMenuHandler(this, 4));

        RecyclerView recyclerView = getBinding().recyclerList;
        // A LinearLayoutManager with no orientation argument lays rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(notesAdapter);

        // Search typing is handled by FilterTextWatcher with code 4.
        getBinding().searchInput.addTextChangedListener(new FilterTextWatcher(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the query repeats each time the user
        // comes back to this screen.
        getAccountViewModel().searchAccounts("Notes");
    }
}
