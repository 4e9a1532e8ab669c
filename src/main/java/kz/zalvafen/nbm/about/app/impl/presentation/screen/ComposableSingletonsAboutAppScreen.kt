package kz.zalvafen.nbm.about.app.impl.presentation.screen

import androidx.compose.runtime.Composable
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Sample screen states for two brands. They differ only in appName, and each is shown inside its
 * own theme.
 */
internal object ComposableSingletonsAboutAppScreen {

    /**
     * The version text follows the same "name — code" format that getVersion produces.
     */
    @JvmField
    var lambda2011764484: @Composable () -> Unit = {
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

    @JvmField
    var lambda300139596: @Composable () -> Unit = {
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
     * lambda767444583 pairs the "Mobile One" state with its theme. lambda505618167 pairs "Mobile
     * Two" with its theme. Swapping them would show the wrong name under a theme.
     */
    @JvmField
    var lambda767444583: @Composable () -> Unit = {
        TalreviaAppTheme { lambda300139596() }
    }

    @JvmField
    var lambda505618167: @Composable () -> Unit = {
        Tele2AppTheme { lambda2011764484() }
    }

}
