/*
 * Holds reusable composable lambdas. Two preview pairs render the verification screen from
 * mockUiState() with a no-op action handler, one inside Tele2AppTheme and one inside
 * TalreviaAppTheme, alongside banner data content.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.verification

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

internal object ComposableSingletonsSim2CardVerificationScreen {
    // Banner content with the default data parameters.
    val bannerDataContent: @Composable BannerWrapperDefaults.() -> Unit = {
        Data()
    }

    val tele2PreviewContent: @Composable () -> Unit = {
        Sim2CardVerificationScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }

    /**
     * Passes tele2PreviewContent as the theme's content, so the screen is drawn inside that theme;
     * talreviaPreview follows the same pattern.
     */
    val tele2Preview: @Composable () -> Unit = {
        Tele2AppTheme(tele2PreviewContent)
    }

    val talreviaPreviewContent: @Composable () -> Unit = {
        Sim2CardVerificationScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }

    val talreviaPreview: @Composable () -> Unit = {
        TalreviaAppTheme(talreviaPreviewContent)
    }
}
