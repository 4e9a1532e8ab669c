/*
 * Holds preview lambdas for the about-app screen. Two content lambdas render AboutAppScreen with
 * fixed sample state, and two wrapper lambdas place each content inside its theme.
 */
package kz.zalvafen.nbm.about.app.impl.presentation.screen

import androidx.compose.runtime.Composable
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

internal object ComposableSingletonsAboutAppScreen {

    /**
     * The sample state is hard-coded and onAction ignores every action, so taps in the preview do
     * nothing.
     */
    @JvmField
    var tele2PreviewContent: @Composable () -> Unit = {
        AboutAppScreen(
            uiState = AboutAppUiState(
                appVersion = "2.10.10 — 190",
                deviceModel = "Samsung A05",
                logoRes = kz.zalvafen.core.ui.R.drawable.ic_watch_later_72,
                appName = "Mobile Two"
            ),
            onAction = {}
        )
    }

    /**
     * This differs from the other content lambda only in appName, so both themes are compared on
     * otherwise identical data.
     */
    @JvmField
    var talreviaPreviewContent: @Composable () -> Unit = {
        AboutAppScreen(
            uiState = AboutAppUiState(
                appVersion = "2.10.10 — 190",
                deviceModel = "Samsung A05",
                logoRes = kz.zalvafen.core.ui.R.drawable.ic_watch_later_72,
                appName = "Mobile One"
            ),
            onAction = {}
        )
    }

    /**
     * talreviaPreview pairs the "Mobile One" state with its theme. tele2Preview pairs "Mobile
     * Two" with its theme. Swapping them would show the wrong name under a theme.
     */
    @JvmField
    var talreviaPreview: @Composable () -> Unit = {
        TalreviaAppTheme { talreviaPreviewContent() }
    }

    @JvmField
    var tele2Preview: @Composable () -> Unit = {
        Tele2AppTheme { tele2PreviewContent() }
    }

}
