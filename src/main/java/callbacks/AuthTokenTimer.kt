package callbacks

import android.os.CountDownTimer
import com.dalveria.security.authentication.token_data.AuthToken
import com.dalveria.security.authentication.token_data.util.TokenCodeUtil
import com.dalveria.security.authentication.views.adapters.AuthTokenHolder
import com.dalveria.security.authentication.views.adapters.RvAuthTokenAdapter

/**
 * Counts a row down to the end of the token's current period, showing the seconds left; when the
 * period ends it writes the new code and starts the next period's countdown on the same row.
 */
class AuthTokenTimer(
    val holder: AuthTokenHolder,
    val item: AuthToken,
    val adapter: RvAuthTokenAdapter,
    val period: Long,
    timeout: Long
) : CountDownTimer(timeout, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        holder.timeText.text = ((millisUntilFinished + 999L) / 1000L).toString()
    }

    override fun onFinish() {
        val code = TokenCodeUtil().createTokenCode(item)?.findCodeForTime(System.currentTimeMillis())?.code
        holder.codeText.text = code?.let { RvAuthTokenAdapter.formatWithSpaces(it) }
        adapter.startCodeTimer(period, item, holder)
    }
}
