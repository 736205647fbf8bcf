/*
 * Wraps the single FrameLayout of the loading layout: inflate builds the view and the binding
 * together, and getRoot returns that FrameLayout.
 */
package com.dalveria.security.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveria.security.authentication.R;

/**
 * Binding for the loading dialog layout (R.layout.loading_layout).
 */
public final class LoadingLayoutBinding implements ViewBinding
{
    @NonNull
    public final FrameLayout rootLayout;

    public LoadingLayoutBinding(@NonNull FrameLayout rootLayout)
    {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflating with attach false keeps the parent's layout params while leaving the add to
        // the next step.
        View root = inflater.inflate(R.layout.loading_layout, parent, false);
        if (attachToParent) {
            // Passing true requires a non-null parent, since the view is added to it directly.
            parent.addView(root);
        }
        // The cast holds only while the layout's root element is a FrameLayout.
        return new LoadingLayoutBinding((FrameLayout) root);
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootLayout;
    }
}
