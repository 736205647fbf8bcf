package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the paywall's plans page: its root and the free-trial text.
 */
public final class ProPlansBinding implements ViewBinding
{
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView trialText;

    public ProPlansBinding(@NonNull View rootView, @NonNull TextView trialText)
    {
        this.rootView = rootView;
        this.trialText = trialText;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootView;
    }
}
