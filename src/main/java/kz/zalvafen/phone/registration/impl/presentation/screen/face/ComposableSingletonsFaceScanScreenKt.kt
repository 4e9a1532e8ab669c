package kz.zalvafen.phone.registration.impl.presentation.screen.face

import androidx.compose.runtime.Composable
import kz.zalvafen.phone.registration.impl.R
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

// Preview content of the face scan screen in the Tele2 and Talrevia themes.
internal object ComposableSingletonsFaceScanScreenKt {

    /**
     * Default state and a no-op callback, shown inside the Tele2 theme below.
     */
    internal val `lambda$930208749`: @Composable () -> Unit = {
        FaceScanScreen(
            uiState = FaceScanUiState(),
            onAction = {},
        )
    }

    internal val `lambda$-85151160`: @Composable () -> Unit = {
        Tele2AppTheme(
            content = `lambda$930208749`,
        )
    }

    /**
     * The same screen with the Talrevia selfie icon instead of the default, wrapped in TalreviaAppTheme.
     */
    internal val `lambda$-152882703`: @Composable () -> Unit = {
        FaceScanScreen(
            uiState = FaceScanUiState(
                icon = R.drawable.ic_selfie_talrevia
            ),
            onAction = {},
        )
    }

    internal val `lambda$1323084542`: @Composable () -> Unit = {
        TalreviaAppTheme(
            content = `lambda$-152882703`,
        )
    }
}
