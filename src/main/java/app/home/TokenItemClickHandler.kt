/*
 * Handles a tap on a token row, given its position, a type string and the tapped view. A type of
 * item, in any letter case, copies the token's current code to the clipboard. Any other type
 * builds a four-entry menu popup anchored to the view and passes menu clicks to HomeMenuListener
 * along with the row position. Both cases store the position in fragment.selectedIndex.
 */
package app.home

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.copyToClipboard
import com.dalveria.security.authentication.token_data.util.TokenCodeUtil
import com.dalveria.security.authentication.views.fragments.HomeFragment
import app.ui.HomeMenuListener
import support.PopupRunnable
import menu.MenuEntry

class TokenItemClickHandler(
    val fragment: HomeFragment
) : (Any?, Any?, Any?) -> Any {

    override fun invoke(rawPosition: Any?, rawType: Any?, rawView: Any?): Any {
        // The three arguments arrive untyped and are cast here, so a value of another type throws
        // ClassCastException.
        val position = rawPosition as Int
        val type = rawType as String
        val anchorView = rawView as View
        fragment.selectedIndex = position

        // Copy code
        if (type.equals("item", ignoreCase = true)) {
            val util = TokenCodeUtil()
            // The position must be a valid index into fragment.tokens, or this lookup throws.
            val token = fragment.tokens[position]
            val legacy = util.createTokenCode(token)

            // The code is taken for the moment of the tap. If no token code can be built, or no
            // code is found for that time, nothing is copied and no message is shown.
            val generatedCode: String? = legacy
                ?.findCodeForTime(System.currentTimeMillis())
                ?.code

            if (generatedCode != null) {
                val context = fragment.requireContext()
                copyToClipboard(context, generatedCode)
            }

        } else {
            // Show dropdown menu

            val context = fragment.requireContext()

            val builder = C4.i(context)
            val items = builder.i
            items.add(MenuEntry("Edit", R.drawable.ic_baseline_edit_24))
            items.add(MenuEntry("Export", R.drawable.ic_save_24))
            items.add(MenuEntry("Remove", R.drawable.ic_baseline_delete_24))
            items.add(MenuEntry("Change Icon", R.drawable.auth_no_image))
            builder.b = 2
            builder.a = fragment.viewLifecycleOwner
            builder.c = 20f
            builder.d = 10f
            builder.e = 20
            builder.f = ContextCompat.getColor(fragment.requireContext(), R.color.black)
            builder.h = Typeface.create("sans-serif-medium", Typeface.BOLD)
            builder.g = Color.WHITE
            val popup = C4.j_2(context, builder)
            val filterAction = PopupRunnable(4, popup, anchorView)

            // Show only while the anchor is attached and its activity is not finishing
            val anchorContext = anchorView.context
            if (!popup.W && anchorView.isAttachedToWindow &&
                !(anchorContext is Activity && anchorContext.isFinishing)
            ) {
                popup.W = true
                anchorView.post(C4.d_2(popup, anchorView, filterAction, 0))
            } else if (popup.X) {
                popup.a()
            }

            // HomeMenuListener receives the row position directly rather than reading
            // selectedIndex.
            popup.T = HomeMenuListener(position, popup, fragment)
            popup.f.setOnItemClickListener(popup.Y)
        }

        return Unit
    }
}
