package com.dalveria.security.authentication.token_data

import androidx.annotation.DrawableRes
import app.readonly.ReadOnlyList
import com.dalveria.security.authentication.R

/**
 * Icons offered for tokens. A token shows the first entry whose name its issuer or label contains
 * (see TokenImageMatcher); ChangeIconActivity lists them all and stores the picked name.
 */
enum class TokenImage(@DrawableRes val icon: Int) {
    AMAZON(R.drawable.token_amazon),
    APPLE(R.drawable.token_apple),
    BINANCE(R.drawable.token_binance),
    COINBASE(R.drawable.token_coinbase),
    DISCORD(R.drawable.token_discord),
    DROPBOX(R.drawable.token_dropbox),
    FACEBOOK(R.drawable.token_facebook),
    GITHUB(R.drawable.token_github),
    GITLAB(R.drawable.token_gitlab),
    GOOGLE(R.drawable.token_google),
    INSTAGRAM(R.drawable.token_instagram),
    LINKEDIN(R.drawable.token_linkedin),
    MICROSOFT(R.drawable.token_microsoft),
    PAYPAL(R.drawable.token_paypal),
    REDDIT(R.drawable.token_reddit),
    SLACK(R.drawable.token_slack),
    STEAM(R.drawable.token_steam),
    TWITTER(R.drawable.token_twitter);

    companion object {
        /** Every entry, in declaration order, as the read-only list the icon screen walks. */
        @JvmField
        val ALL_IMAGES: ReadOnlyList<TokenImage> = TokenImageList(entries)
    }

    private class TokenImageList(private val images: List<TokenImage>) : ReadOnlyList<TokenImage>() {
        override val size: Int
            get() = images.size

        override fun get(index: Int): TokenImage = images[index]
    }
}
