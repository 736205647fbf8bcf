/*
 * Holds the main frame's ConstraintLayout root and its BottomNavigationView; the constructor
 * stores both and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainNavBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    /**
     * Stores both views as given, root first.
     */
    public MainNavBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull BottomNavigationView bottomNavigation)
    {
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootLayout;
    }

}
