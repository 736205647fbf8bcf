/*
 * Shows one image full screen in a PhotoView; the image URL comes from the "key" string extra of
 * the starting intent. If the intent has no extras bundle or no such key, the URL stays null and a
 * stock error icon is shown instead. initViews gives the second bound image view a ClickDispatcher
 * built with this activity.
 */
package com.dalveria.security.authentication.views.activities;

import androidx.viewbinding.ViewBindings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.click.ClickDispatcher;
import app.ui.binding.PhotoViewBinding;

import com.dalveria.security.authentication.base.BaseActivity;
import com.dalveria.security.authentication.general.AppExtKt;
import com.github.chrisbanes.photoview.PhotoView;

public final class GuideFullImageActivity extends BaseActivity<PhotoViewBinding> {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final PhotoViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(2131492908, null, false);
        // bind the layout's views, failing on the first one that is missing
        int id = 2131296605;
        PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(view, 2131296605);
        if (photoView != null) {
            id = 2131296650;
            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, 2131296650);
            if (backgroundImage != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                // This view is only checked for presence; id is updated after the check instead of
                // before it, and the failure message comes out the same either way.
                if (ViewBindings.findChildViewById(view, 2131297043) != null) {
                    return new PhotoViewBinding(root, photoView, backgroundImage);
                }
                id = 2131297043;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        getBinding().backgroundImage.setOnClickListener(new ClickDispatcher(this, 7));
    }

    @Override
    public final void initListeners() {
        //ignore
    }

    @Override
    public final void setUpObservers() {
        // Stays null unless the intent has extras that hold a string under "key"; Bundle.getString
        // returns null for a missing key.
        String imageUrl = null;

        if (getIntent().getExtras() != null) {
            imageUrl = getIntent().getExtras().getString("key");
        }

        Log.d("GuideFullImageActivity", "Image URL: " + imageUrl);

        if (imageUrl != null) {
            // Loading goes through the AppExtKt helper, with this activity passed as the context.
            AppExtKt.loadImageWithProgress(getBinding().photoView, this, imageUrl);
        } else {
            getBinding().photoView.setImageResource(android.R.drawable.stat_notify_error);
        }
    }
}
