/*
 * On each selection, colors the chosen item's label with a color resource taken from the activity,
 * then passes the boxed position to onSelected.
 */
package app.ads;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalveria.security.authentication.base.BaseActivity;

import kotlin.jvm.functions.Function1;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
   public final BaseActivity activity;
   public final Function1 onSelected;

   public SpinnerSelectionListener(BaseActivity activity, Function1 onSelected) {
      this.activity = activity;
      this.onSelected = onSelected;
   }

   @Override
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      TextView textView;
      if (view instanceof TextView) {
         textView = (TextView)view;
      } else {
         textView = null;
      }

      // Falls back to the standard text1 child for composite rows. If the view is null or has no
      // such child, the method returns before coloring, and the callback never hears of this
      // selection.
      if (textView == null) {
         if (view == null) {
            return;
         }

         textView = (TextView)view.findViewById(android.R.id.text1);
         if (textView == null) {
            return;
         }
      }

      textView.setTextColor(ContextCompat.getColor(this.activity, 2131034147));
      Integer selected = position;
      this.onSelected.invoke(selected);
   }

   @Override
   public final void onNothingSelected(AdapterView parent) {
   }
}
