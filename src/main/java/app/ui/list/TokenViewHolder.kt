/*
 * Holds the rounded image that kind 0 rows set to a token icon.
 */
package app.ui.list

import android.view.View
import com.dalveria.security.authentication.R
import com.makeramen.roundedimageview.RoundedImageView
import g1.V_2

class TokenViewHolder(view: View) : V_2(view) {
    val icon: RoundedImageView = view.findViewById(R.id.roundedImageView)
}
