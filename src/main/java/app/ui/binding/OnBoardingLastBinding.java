/*
 * Inflates the last onboarding page and keeps its root and its get-started button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalveria.security.authentication.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the last onboarding page (R.layout.on_boarding_fourth) and its get-started button.
 */
public final class OnBoardingLastBinding implements ViewBinding
{
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final MaterialButton getStartedButton;

    public OnBoardingLastBinding(@NonNull FrameLayout rootLayout, @NonNull MaterialButton getStartedButton)
    {
        this.rootLayout = rootLayout;
        this.getStartedButton = getStartedButton;
    }

    @NonNull
    public static OnBoardingLastBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Passes no parent, so the root gets no container layout params; the caller attaches
        // getRoot itself.
        View root = inflater.inflate(R.layout.on_boarding_fourth, null, false);
        // The root is cast to FrameLayout and the button is found with findViewById, so the layout
        // needs a FrameLayout root that contains R.id.getStartedButton.
        return new OnBoardingLastBinding((FrameLayout) root, root.findViewById(R.id.getStartedButton));
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootLayout;
    }
}
