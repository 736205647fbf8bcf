/*
 * Dialog click handler whose action is picked by kind: kinds 0 and 1 dismiss the dialog, while
 * kind 2 and any other value return and leave it open.
 */
package app.ads;

import android.content.DialogInterface;

import com.dalveria.security.authentication.general.AlertMessageDialog;
import com.dalveria.security.authentication.views.activities.AuthenticationActivity;
import com.dalveria.security.authentication.views.activities.SecureActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   /**
    * Fixed at construction; onClick never reads its which argument, so every button of one dialog
    * acts alike.
    */
   public final int kind;

   public DialogClickListener(int kind) {
      this.kind = kind;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.kind) {
      case 0: {
         String tag = AlertMessageDialog.TAG;
         dialog.dismiss();
         return;
      }
      case 1:
         dialog.dismiss();
         return;
      case 2: {
         int sharedState = AuthenticationActivity.UNSET_VALUE;
         return;
      }
      default: {
         int secureState = SecureActivity.STABILITY;
         return;
      }
      }
   }
}
