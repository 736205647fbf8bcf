/*
 * Shows a searchable list of guides read from the Firestore "guide" collection, with a shimmer
 * placeholder while the query runs. setUpObservers attaches an RvGuideAdapter to the lazily
 * created guide list and then calls loadGuides. loadGuides shows the shimmer, hides the list,
 * empties the guide list and starts the query. The query's completion and failure are handled by
 * listener objects that receive this activity, and initViews routes clicks and search text changes
 * to listener objects in the same way. The adapter and loadGuides work on one shared list object,
 * reached through getGuideList.
 */
package com.dalveria.security.authentication.views.activities;

import androidx.viewbinding.ViewBindings;
import com.dalveria.security.authentication.models.AddGuideModel;

import kotlin.Lazy;

import app.nav.ObjectFactory;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.FilterTextWatcher;
import app.listeners.FirebaseCompleteListener;
import app.listeners.GuideItemListener;
import app.listeners.GuideNavClickListener;
import app.ui.binding.ShimmerListBinding;

import com.dalveria.security.authentication.base.BaseActivity;
import com.dalveria.security.authentication.general.AppExtKt;
import com.dalveria.security.authentication.views.adapters.RvGuideAdapter;
import kotlin.LazyKt;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;

public final class GuideActivity extends BaseActivity<ShimmerListBinding> {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Built on the first getValue call and reused after that, so every getGuideList call returns
     * the same instance; the cast there requires the factory to produce an ArrayList.
     */
    public final Lazy guideItems = LazyKt.lazy(new ObjectFactory(5));
    /**
     * Assigned in setUpObservers and null before then.
     */
    public RvGuideAdapter guideAdapter;
    public int selectedIndex = DEFAULT_VALUE;
    /**
     * Every guide of the last load. Search filters this list into the one the adapter shows, so
     * a wider search text brings rows back.
     */
    public final ArrayList<AddGuideModel> allGuides = new ArrayList<>();

    @Override
    public final ShimmerListBinding inflateBinding() {
        // Inflated with no parent and attachToRoot false, so the root view is returned on its own
        // rather than added to a parent.
        View view = getLayoutInflater().inflate(2131492906, null, false);
        // bind the layout's views, failing on the first one that is missing
        int id = 2131296262;
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131296262);
        if (shimmerLayout != null) {
            id = 2131296552;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(view, 2131296552);
            if (searchInput != null) {
                id = 2131296623;
                MaterialCardView cardContainer = (MaterialCardView) ViewBindings.findChildViewById(view, 2131296623);
                if (cardContainer != null) {
                    id = 2131296650;
                    ImageView leftImage = (ImageView) ViewBindings.findChildViewById(view, 2131296650);
                    if (leftImage != null) {
                        id = 2131296656;
                        ImageView rightImage = (ImageView) ViewBindings.findChildViewById(view, 2131296656);
                        if (rightImage != null) {
                            id = 2131296658;
                            // Some views are only checked for presence and are not passed to the
                            // binding.
                            if (ViewBindings.findChildViewById(view, 2131296658) != null) {
                                id = 2131296665;
                                if (ViewBindings.findChildViewById(view, 2131296665) != null) {
                                    // The layout root must be a LinearLayout; any other root type
                                    // throws ClassCastException here rather than the
                                    // NullPointerException below.
                                    LinearLayout root = (LinearLayout) view;
                                    id = 2131296899;
                                    RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, 2131296899);
                                    if (recyclerList != null) {
                                        id = 2131296916;
                                        if (ViewBindings.findChildViewById(view, 2131296916) != null) {
                                            id = 2131297069;
                                            if (ViewBindings.findChildViewById(view, 2131297069) != null) {
                                                id = 2131297074;
                                                if (ViewBindings.findChildViewById(view, 2131297074) != null) {
                                                    id = 2131297083;
                                                    if (ViewBindings.findChildViewById(view, 2131297083) != null) {
                                                        id = 2131297092;
                                                        TextView emptyText = (TextView) ViewBindings.findChildViewById(view, 2131297092);
                                                        if (emptyText != null) {
                                                            return new ShimmerListBinding(root, shimmerLayout,
                                                                    searchInput, cardContainer, leftImage, rightImage,
                                                                    recyclerList, emptyText);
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
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // The three GuideNavClickListener instances all receive this activity and differ only in
        // their index argument.
        getBinding().leftImage.setOnClickListener(new GuideNavClickListener(this, 0));
        getBinding().searchInput.addTextChangedListener(new FilterTextWatcher(new GuideItemListener(this, 1), 0)); // search listener
        getBinding().cardContainer.setOnClickListener(new GuideNavClickListener(this, 1));
        getBinding().emptyText.setOnClickListener(new GuideNavClickListener(this, 2));
    }

    @Override
    public final void initListeners() {
        //ignore
    }

    @Override
    public final void setUpObservers() {
        // With nested scrolling off, the list does not pass its scroll events to a
        // nested-scrolling parent.
        getBinding().recyclerList.setNestedScrollingEnabled(false);
        // guideAdapter is assigned before loadGuides starts the asynchronous query, so it is
        // already set when any completion callback runs.
        guideAdapter = new RvGuideAdapter(this, getGuideList(), new GuideItemListener(this, 0));
        getBinding().recyclerList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerList.setAdapter(guideAdapter);
        loadGuides();
    }

    public final void loadGuides() {
        // start the shimmer animation if it is not running yet
        // ValueAnimator.start restarts an animator that is already started; startShimmer checks
        // isShimmerStarted first, so a repeated load doesn't jump the shimmer back to its start.
        getBinding().shimmerLayout.startShimmer();
        AppExtKt.show(getBinding().shimmerLayout);
        // The list and the right-hand image are hidden here, and nothing in this method shows them
        // again.
        AppExtKt.hide(getBinding().recyclerList);
        AppExtKt.hide(getBinding().rightImage);

        // Emptied before each query, so rows from an earlier load are gone while the new load
        // runs.
        getGuideList().clear();

        // Reads the whole collection ordered by timestamp, oldest first; Firestore's orderBy
        // leaves out documents that have no timestamp field.
        getFirestore()
                .collection("guide")
                .orderBy("timestamp", Query.Direction.ASCENDING) // <--- order by timestamp
                .get()
                .addOnCompleteListener(new FirebaseCompleteListener(this, 3))
                .addOnFailureListener(new com.google.firebase.appcheck.internal.b_2(this, 5));
    }

    /**
     * Returns the single instance held by guideItems.
     */
    public final ArrayList<AddGuideModel> getGuideList() {
        return (ArrayList)guideItems.getValue();
    }
}
