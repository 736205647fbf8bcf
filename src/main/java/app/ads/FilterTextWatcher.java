/*
 * One TextWatcher serves several screens, and kind chooses both the reaction and the class that
 * target is cast to. After a change, kind 0 hands the new text to a Function1, and kind 1 does
 * nothing. Kinds 2, 3, 4 and any higher value each reset one activity's list and rerun its search
 * when that screen's search field is empty. During a change only kind 1 acts, refreshing a
 * SearchView's controls; beforeTextChanged does nothing for any kind.
 */
package app.ads;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import searchview.SearchView;

import app.ui.binding.FabListBinding;
import app.ui.binding.FabSearchListBinding;
import app.ui.binding.FabCartListBinding;
import app.ui.binding.FabCartTotalBinding;

import com.dalveria.security.authentication.views.activities.CreditCardActivity;
import com.dalveria.security.authentication.views.activities.IdentitiesActivity;
import com.dalveria.security.authentication.views.activities.NotesActivity;
import com.dalveria.security.authentication.views.activities.PasswordActivity;

import kotlin.jvm.functions.Function1;

public final class FilterTextWatcher implements TextWatcher {
   public final int kind;
   /**
    * Its class must match kind: Function1 for 0, SearchView for 1, CreditCardActivity,
    * IdentitiesActivity or NotesActivity for 2 to 4, and PasswordActivity otherwise; a mismatch
    * throws ClassCastException when the matching callback runs.
    */
   public final Object target;

   public FilterTextWatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   private final void ignoreAfterText(Editable editable) {
   }

   private final void ignoreTextChangeB(int start, int count, int after, CharSequence text) {
   }

   private final void ignoreTextChangeC(int start, int count, int after, CharSequence text) {
   }

   private final void ignoreTextChangeD(int start, int count, int after, CharSequence text) {
   }

   private final void ignoreTextChangeE(int start, int count, int after, CharSequence text) {
   }

   private final void ignoreTextChangeF(int start, int count, int after, CharSequence text) {
   }

   private final void ignoreTextChangeG(int start, int count, int after, CharSequence text) {
   }

   private final void ignoreTextChangeH(int start, int count, int after, CharSequence text) {
   }

   private final void ignoreTextChangeI(int start, int count, int after, CharSequence text) {
   }

   private final void ignoreTextChangeJ(int start, int count, int after, CharSequence text) {
   }

   private final void ignoreTextChangeK(int start, int count, int after, CharSequence text) {
   }

   private final void ignoreTextChangeL(int start, int count, int after, CharSequence text) {
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      Object target = this.target;
      switch (this.kind) {
      case 0: {
         // For a null editable, String.valueOf returns the four letters "null" rather than
         // throwing, so the callback always gets a non-null string.
         String text = String.valueOf(editable);
         ((Function1) target).invoke(text);
         return;
      }
      case 1:
         break;
      case 2: {
         int sharedState = CreditCardActivity.DEFAULT_VALUE;
         CreditCardActivity activity = (CreditCardActivity) target;
         // The text is read from the binding's field, not from the editable argument, and
         // getBinding must return a FabListBinding or the cast throws.
         CharSequence text = ((FabListBinding) activity.getBinding()).searchInput.getText();
         // an emptied search field reloads the full list
         if (text != null && text.length() == 0) {
            // The list is emptied before searchAccounts is asked for the "CreditCard" category;
            // any non-empty text leaves both untouched.
            activity.items.clear();
            activity.getAccountViewModel().searchAccounts("CreditCard");
         }
         break;
      }
      case 3: {
         int sharedState = IdentitiesActivity.DEFAULT_VALUE;
         IdentitiesActivity activity = (IdentitiesActivity) target;
         CharSequence text = ((FabSearchListBinding) activity.getBinding()).searchInput.getText();
         // Same rule as kind 2, with the Identities list and its own binding class; only
         // zero-length text triggers it, and a null text does not.
         if (text != null && text.length() == 0) {
            activity.identityItems.clear();
            activity.getAccountViewModel().searchAccounts("Identities");
         }
         return;
      }
      case 4: {
         int sharedState = NotesActivity.STABILITY;
         NotesActivity activity = (NotesActivity) target;
         CharSequence text = ((FabCartListBinding) activity.getBinding()).searchInput.getText();
         if (text != null && text.length() == 0) {
            activity.notes.clear();
            activity.getAccountViewModel().searchAccounts("Notes");
         }
         return;
      }
      default: {
         int sharedState = PasswordActivity.STABILITY;
         PasswordActivity activity = (PasswordActivity) target;
         CharSequence text = ((FabCartTotalBinding) activity.getBinding()).searchInput.getText();
         if (text != null && text.length() == 0) {
            // Reached through the getter, unlike the other activities, which read their list
            // fields directly.
            activity.getPasswords().clear();
            // Passes "Login" as the category, while the other kinds pass a string that matches
            // their activity's name.
            activity.getAccountViewModel().searchAccounts("Login");
         }
         return;
      }
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      switch (this.kind) {
      case 0:
         break;
      case 1: {
         SearchView searchView = (SearchView) this.target;
         // Stores the field's current text in L0 and tests it with TextUtils.isEmpty, which treats
         // null and zero length alike; x then receives the opposite of that result.
         boolean empty = TextUtils.isEmpty(searchView.L0 = searchView.f0.getText());
         searchView.x(!empty);
         boolean enabled = searchView.K0;
         int visibility = View.GONE;
         // m0 is shown only when K0 is set, D0 is not, and the field is empty, and in that case k0
         // is hidden. For example, K0 true, D0 false and empty text give k0 GONE and m0 VISIBLE.
         // Any non-empty text gives m0 GONE and leaves k0 as it was.
         if (enabled && !searchView.D0 && empty) {
            searchView.k0.setVisibility(View.GONE);
            visibility = View.VISIBLE;
         }
         searchView.m0.setVisibility(visibility);
         searchView.t();
         searchView.w();
         text.toString();
         break;
      }
      default:
         return;
      }
   }
}
