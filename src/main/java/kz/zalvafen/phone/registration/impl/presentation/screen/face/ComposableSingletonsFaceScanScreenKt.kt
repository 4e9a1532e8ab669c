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
    internal val tele2PreviewContent: @Composable () -> Unit = {
        FaceScanScreen(
            uiState = FaceScanUiState(),
            onAction = {},
        )
    }

    internal val tele2Preview: @Composable () -> Unit = {
        Tele2AppTheme(
            content = tele2PreviewContent,
        )
    }

    /**
     * The same screen with the Talrevia selfie icon instead of the default, wrapped in TalreviaAppTheme.
     */
    internal val talreviaPreviewContent: @Composable () -> Unit = {
        FaceScanScreen(
            uiState = FaceScanUiState(
                icon = R.drawable.ic_selfie_talrevia
            ),
            onAction = {},
        )
    }

    internal val talreviaPreview: @Composable () -> Unit = {
        TalreviaAppTheme(
            content = talreviaPreviewContent,
        )
    }
}
