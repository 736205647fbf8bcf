/*
 * Shows a category picker of card views and wires each card and the open icon to a click listener
 * built around this activity. The category layout is checked for every view the screen depends on,
 * failing with the id of the first one absent. No data is observed and no state is kept, so
 * initListeners and setUpObservers are empty.
 */
package com.dalveria.security.authentication.views.activities;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalveria.security.authentication.R;
import com.dalveria.security.authentication.base.BaseActivity;
import com.google.android.material.card.MaterialCardView;

import app.ui.binding.CategoryBinding;

import app.listeners.CategoryClickListener;

public final class CategoryActivity extends BaseActivity<CategoryBinding> {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initViews() {
        // The indexes 0 to 4 go to cardThree, cardOne, cardTwo, cardRow1 and openIcon in that
        // order, so the numbering does not follow the card names. Changing an index changes what
        // CategoryClickListener is given for that view.
        getBinding().cardThree.setOnClickListener(new CategoryClickListener(this, 0));
        getBinding().cardOne.setOnClickListener(new CategoryClickListener(this, 1));
        getBinding().cardTwo.setOnClickListener(new CategoryClickListener(this, 2));
        getBinding().cardRow1.setOnClickListener(new CategoryClickListener(this, 3));
        getBinding().openIcon.setOnClickListener(new CategoryClickListener(this, 4));
    }

    @Override
    public final void initListeners() {

    }

    /**
     * Each lookup first stores its id in i, so the message names the first view missing. Example:
     * with cardOne, cardRow1, openIcon, photoImage and three present but R.id.two absent, i holds
     * R.id.two. cardThree and cardTwo are looked up under R.id.three and R.id.two. photoImage and
     * updateTitle are only checked, not kept.
     */
    @Override
    public final CategoryBinding inflateBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.category, null, false);
        // i holds the id reported if a required view is missing
        int i = R.id.cardOne;
        MaterialCardView cardOne = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.cardOne);
        if (cardOne != null) {
            i = R.id.cardRow1;
            MaterialCardView container = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.cardRow1);
            if (container != null) {
                i = R.id.openIcon;
                ImageView openIcon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.openIcon);
                if (openIcon != null) {
                    i = R.id.photoImage;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.photoImage)) != null) {
                        i = R.id.three;
                        MaterialCardView cardThree = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.three);
                        if (cardThree != null) {
                            // The root must be a LinearLayout, or this cast throws before the
                            // remaining checks run.
                            LinearLayout parent = (LinearLayout) inflate;
                            i = R.id.two;
                            MaterialCardView cardTwo = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.two);
                            if (cardTwo != null) {
                                i = R.id.updateTitle;
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.updateTitle)) != null) {
                                    return new CategoryBinding(parent, cardOne, container, openIcon, cardThree, cardTwo);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setUpObservers() {

    }


}
