package kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card

import androidx.compose.runtime.Composable

import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme

// Shared composable lambdas used by the sim-to-card transfer screen and its previews
internal object ComposableSingletonsSim2CardTransferScreenKt {

    // Banner content with default data slots
    val bannerDataContent: @Composable BannerWrapperDefaults.() -> Unit = {
        Data()
    }

    /**
     * Renders the screen from mock UI state with an empty lambda, so preview interactions do
     * nothing.
     */
    val tele2PreviewContent: @Composable () -> Unit = {
        Sim2CardTransferScreen(mockUiState(), {})
    }

    /**
     * Only the theme wrapper differs between the Tele2 and Talrevia previews; the screen content is
     * the same.
     */
    val tele2Preview: @Composable () -> Unit = {
        Tele2AppTheme(tele2PreviewContent)
    }

    val talreviaPreviewContent: @Composable () -> Unit = {
        Sim2CardTransferScreen(mockUiState(), {})
    }

    val talreviaPreview: @Composable () -> Unit = {
        TalreviaAppTheme(talreviaPreviewContent)
    }
}
