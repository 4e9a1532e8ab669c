/*
 * Models the TV info screen's state and derives the toolbar's look from it. The data class holds
 * the loaded content, the loading state and the list scroll position, and the two extensions
 * combine lceState with a scroll flag from the caller to choose the toolbar title and background.
 * Both are marked composable, so they can only be called during composition.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info

import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TelevisionDvo
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvFeatureDvo
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvButtonDvo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvAdvertisementDvo
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvBottomSheetDvo
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvSubscriptionManagementDvo

/**
 * Every default is empty, null or Loading, so a new instance stands for a screen that is still
 * loading; copy() passes the same scrollState object along, which keeps the list position.
 */
data class TvInfoUiState(
    val plugInServiceId: String = String.empty,
    val banner: String = String.empty,
    val title: String = String.empty,
    val subscriptionTitle: String = String.empty,
    val televisions: ImmutableList<TelevisionDvo> = immutableListOf(),
    val advertisement: TvAdvertisementDvo? = null,
    val subscriptionManagement: TvSubscriptionManagementDvo? = null,
    val features: ImmutableList<TvFeatureDvo> = immutableListOf(),
    val buttons: ImmutableList<TvButtonDvo> = immutableListOf(),
    val bottomSheet: TvBottomSheetDvo? = null,
    val blockingStatusDescription: String = String.empty,
    val lceState: LCEState = LCEState.Loading,
    val isLightColorForBackIcon: Boolean = true,
    val scrollState: LazyListState = LazyListState(),
)

// The title is hidden only while content is shown and the screen is not scrolled.
@Composable
fun TvInfoUiState.getToolbarTitle(isScrolled: Boolean): String =
    if (lceState is LCEState.Content && !isScrolled) {
        String.empty
    } else {
        title
    }

/**
 * The toolbar gets a solid theme background only once content is shown and scrolled, so it stays
 * transparent in any other state or at the top.
 */
@Composable
fun TvInfoUiState.getToolbarBackgroundColor(isScrolled: Boolean): Color =
    if (lceState is LCEState.Content && isScrolled) {
        LocalAppThemeV3.color.backgroundBaseConstant
    } else {
        Color.Transparent
    }
