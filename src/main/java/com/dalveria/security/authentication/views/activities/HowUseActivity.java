/*
 * Presents a static how-to screen that loads no data. inflateBinding binds five clickable views,
 * and initViews gives each of them a HowUseClickListener with its own index from 0 to 4.
 * initListeners and setUpObservers do nothing.
 */
package com.dalveria.security.authentication.views.activities;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.dalveria.security.authentication.base.BaseActivity;
import com.google.android.material.card.MaterialCardView;

import app.listeners.HowUseClickListener;
import app.ui.binding.HowUseActivityBinding;

public final class HowUseActivity extends BaseActivity<HowUseActivityBinding> {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final HowUseActivityBinding inflateBinding() {
        View view = getLayoutInflater().inflate(2131492909, null, false);
        // bind the layout's views, failing on the first one that is missing
        int id = 2131296469;
        // The views named stepCard have mixed types (MaterialCardView, FrameLayout, ImageView), so
        // each cast must match the type in the layout or it throws ClassCastException.
        MaterialCardView stepCard5 = (MaterialCardView) ViewBindings.findChildViewById(view, 2131296469);
        if (stepCard5 != null) {
            id = 2131296621;
            FrameLayout stepCard4 = (FrameLayout) ViewBindings.findChildViewById(view, 2131296621);
            if (stepCard4 != null) {
                id = 2131296622;
                // This view is only checked for presence and is not kept in the binding.
                if (ViewBindings.findChildViewById(view, 2131296622) != null) {
                    id = 2131296650;
                    ImageView stepCard1 = (ImageView) ViewBindings.findChildViewById(view, 2131296650);
                    if (stepCard1 != null) {
                        id = 2131296689;
                        FrameLayout stepCard3 = (FrameLayout) ViewBindings.findChildViewById(view, 2131296689);
                        if (stepCard3 != null) {
                            // The layout root must be a ScrollView.
                            ScrollView root = (ScrollView) view;
                            id = 2131297092;
                            if (ViewBindings.findChildViewById(view, 2131297092) != null) {
                                id = 2131297130;
                                FrameLayout stepCard2 = (FrameLayout) ViewBindings.findChildViewById(view, 2131297130);
                                if (stepCard2 != null) {
                                    // The arguments follow lookup order, not the step numbers:
                                    // stepCard5 comes first and stepCard2 last, so any reordering
                                    // must still match the constructor's parameter order.
                                    return new HowUseActivityBinding(root, stepCard5, stepCard4, stepCard1,
                                            stepCard3, stepCard2);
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
    public final void initViews() {
        // Each listener's index is its step number minus one, from 0 for stepCard1 to 4 for
        // stepCard5.
        getBinding().stepCard1.setOnClickListener(new HowUseClickListener(this, 0));
        getBinding().stepCard2.setOnClickListener(new HowUseClickListener(this, 1));
        getBinding().stepCard3.setOnClickListener(new HowUseClickListener(this, 2));
        getBinding().stepCard4.setOnClickListener(new HowUseClickListener(this, 3));
        getBinding().stepCard5.setOnClickListener(new HowUseClickListener(this, 4));
    }

    @Override
    public final void initListeners() {
        //ignore
    }

    @Override
    public final void setUpObservers() {
        //ignore
    }
}
