package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of the Passwords tab (layout 0x7f0c0064): the category card, the favourites card and the
 * list. PasswordFragment.createBinding looks them up and builds this holder.
 */
public final class FragmentPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialCardView backCard;
    @NonNull
    public final MaterialCardView addCard;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentPasswordBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView backCard,
            @NonNull MaterialCardView addCard, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backCard = backCard;
        this.addCard = addCard;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
