/*
 * Shows the detail entries of one guide in a list, with the guide's title as the header. Both
 * values come from static AppConstants fields: selectedTitle for the header and selectedGuideId
 * for the Firestore path guide/{id}/details. setUpObservers attaches an RvGuideDetailsAdapter to
 * the lazily created detail list. onResume runs the query again on every resume and passes the
 * result to a FirebaseCompleteListener built with this activity.
 */
package com.dalveria.security.authentication.views.activities;

import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;

import app.nav.ObjectFactory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.FirebaseCompleteListener;
import app.listeners.GuideDetailsClickListener;
import app.readonly.CallbackAdapter;
import app.ui.binding.GuideDetailsActivityBinding;

import com.dalveria.security.authentication.base.BaseActivity;
import com.dalveria.security.authentication.general.AppConstants;
import com.dalveria.security.authentication.views.adapters.RvGuideDetailsAdapter;
import kotlin.LazyKt;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;

public final class GuideDetailsActivity extends BaseActivity<GuideDetailsActivityBinding> {

    /**
     * Built on first access and reused; the adapter is given this same list object.
     */
    public final Lazy detailItems = LazyKt.lazy(new ObjectFactory(6));
    public RvGuideDetailsAdapter detailsAdapter;
    public int selectedIndex;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final GuideDetailsActivityBinding inflateBinding() {
        View view = getLayoutInflater().inflate(2131492907, null, false);
        // bind the layout's views, failing on the first one that is missing
        int id = 2131296650;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131296650);
        if (backButton != null) {
            // The layout root must be a LinearLayout, or this cast throws.
            LinearLayout root = (LinearLayout) view;
            id = 2131296899;
            RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, 2131296899);
            if (recyclerList != null) {
                id = 2131297092;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131297092);
                if (titleText != null) {
                    return new GuideDetailsActivityBinding(root, backButton, recyclerList, titleText);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        getBinding().backButton.setOnClickListener(new GuideDetailsClickListener(this, 0));
        getBinding().titleText.setOnClickListener(new GuideDetailsClickListener(this, 1));
    }

    @Override
    public final void initListeners() {
        //ignore
    }

    @Override
    public final void setUpObservers() {
        // selectedTitle is read only once, here, so a later change to it does not update the
        // header.
        getBinding().titleText.setText(AppConstants.selectedTitle);

        detailsAdapter = new RvGuideDetailsAdapter(this,
                (ArrayList) detailItems.getValue(),
                new CallbackAdapter(this, 13)
        );
        getBinding().recyclerList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerList.setAdapter(detailsAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // When no guide id is selected, no query runs and the list keeps whatever it already held.
        if (AppConstants.selectedGuideId != null) {
            // Runs on every resume, including the first, so coming back to the screen fetches the
            // details again, ordered by timestamp with the oldest first.
            getFirestore()
                    .collection("guide")
                    .document(AppConstants.selectedGuideId)
                    .collection("details")
                    .orderBy("timestamp", Query.Direction.ASCENDING)
                    .get()
                    .addOnCompleteListener(new FirebaseCompleteListener(this, 4));
        }
    }
}
