/*
 * Holds a button label, an enabled flag, two URLs and a free-form state string.
 */
package kz.zalvafen.gamification.offers.api.domain.model

data class Match3Game(
    val buttonTitle: String,
    val bannerUrl: String,
    val webViewUrl: String,
    val state: String,
    val isButtonEnabled: Boolean,
)
