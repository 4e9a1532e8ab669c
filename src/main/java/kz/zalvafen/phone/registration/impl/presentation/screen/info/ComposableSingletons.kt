/*
 * Keeps composable lambdas as top-level values. Three banner-item lambdas each call Data() with
 * BannerWrapperDefaults as receiver. Two preview pairs follow: each content lambda builds
 * PassportScannedInfoScreen from a default PassportScannedInfoUiState, and its wrapper lambda runs
 * that content inside one theme.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.info

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

internal val bannerItemLambda1402189466: @Composable BannerWrapperDefaults.() -> Unit = {
    Data()
}

/**
 * The body is the same as the lambdas above and below, so swapping one for another does not change
 * what is drawn.
 */
internal val bannerItemLambda1645726329: @Composable BannerWrapperDefaults.() -> Unit = {
    Data()
}

internal val bannerItemLambda1889263192: @Composable BannerWrapperDefaults.() -> Unit = {
    Data()
}

/**
 * onAction is empty, so any click in this preview is dropped and the screen keeps its default
 * state.
 */
internal val tele2PreviewContent: @Composable () -> Unit = {
    PassportScannedInfoScreen(
        uiState = PassportScannedInfoUiState(),
        onAction = {},
    )
}

internal val tele2Preview: @Composable () -> Unit = {
    Tele2AppTheme {
        // The same default screen is rendered under the Tele2 theme here and the Talrevia theme
        // below.
        tele2PreviewContent()
    }
}

internal val talreviaPreviewContent: @Composable () -> Unit = {
    PassportScannedInfoScreen(
        uiState = PassportScannedInfoUiState(),
        onAction = {},
    )
}

internal val talreviaPreview: @Composable () -> Unit = {
    TalreviaAppTheme {
        talreviaPreviewContent()
    }
}
