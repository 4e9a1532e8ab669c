package kz.zalvafen.mfs.finance.impl.presentation.warning

/**
 * One-off events of the warning sheet: leave to the main page, or open a link in the browser or
 * as a deep link.
 */
sealed class WarningEffect {

    object ReturnToMainPage : WarningEffect()

    data class OpenBrowser(val url: String) : WarningEffect()

    data class OpenDeeplink(val url: String) : WarningEffect()
}
