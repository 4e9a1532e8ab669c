/*
 * Holds everything the service detail screen renders as one immutable value, and derives the
 * toolbar title and colours from it. The view model replaces the whole value through copy. The
 * toolbar helpers combine lceState with whether the toolbar is collapsed, so the bar stays
 * transparent and untitled until content is shown and the user has scrolled it into its collapsed
 * form. The two colour helpers are composable because they read the current theme from
 * LocalAppTheme.
 */
package kz.zalvafen.roaming.impl.presentation.screen.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.roaming.impl.domain.model.RoamingServiceResources
import kz.zalvafen.roaming.impl.domain.model.common.RoamingBottomSheet
import kz.zalvafen.roaming.impl.presentation.screen.detail.model.ServiceDetailBottomBarDvo
import kz.zalvafen.roaming.impl.presentation.screen.detail.model.ServiceDetailTopBarDvo
import kz.zalvafen.roaming.impl.presentation.screen.detail.model.ServicePriceDvo
import kz.zalvafen.roaming.impl.presentation.screen.detail.model.ServiceWidgetDvo

/**
 * operatorType is the only field without a default, so every instance must be built with one.
 * Every other field starts empty, null or false, with lceState set to Loading.
 */
data class ServiceDetailUiState(
	val lceState: LCEState = LCEState.Loading,
	val topBarDvo: ServiceDetailTopBarDvo = ServiceDetailTopBarDvo(),
	val bottomSheet: RoamingBottomSheet? = null,
	val scrollInfoItems: ImmutableList<ScrollInfo> = ImmutableList(),
	val selectedScrollInfo: ScrollInfo? = null,
	val price: ServicePriceDvo? = null,
	val statusText: String? = null,
	val resources: ImmutableList<RoamingServiceResources> = ImmutableList(),
	val description: String = String.empty,
	val conditionText: String? = null,
	val conditionUrl: String = String.empty,
	val bottomBar: ServiceDetailBottomBarDvo? = null,
	val isPullToRefresh: Boolean = false,
	val isBlockingProgressDialogVisible: Boolean = false,
	val operatorType: OperatorType,
	val widgets: ImmutableList<ServiceWidgetDvo> = ImmutableList(),
) {

	/**
	 * The scroll row appears only when there are at least two services to switch between. With one
	 * item it returns false, and with two it returns true.
	 */
	fun isScrollInfoVisible(): Boolean = scrollInfoItems.isNotEmpty() && scrollInfoItems.size > SCROLL_INFO_ITEMS_SIZE_ONE

	/**
	 * One entry in the switcher row for a service, with its name and price already reduced to
	 * display strings.
	 */
	data class ScrollInfo(
		val id: String,
		val name: String,
		val price: String,
	)
}

// The title is hidden while loading and while the toolbar is expanded over the content.
fun ServiceDetailUiState.getToolbarTitle(isCollapsedState: Boolean): String = when {
	lceState is LCEState.Content && !isCollapsedState -> String.empty
	// Error and every other non-Content state fall through to the real title.
	lceState is LCEState.Loading -> String.empty
	else -> topBarDvo.title
}

/**
 * The bar gets a solid fill only when content is shown and the toolbar is collapsed. During
 * loading, during an error and while expanded it stays transparent.
 */
@Composable
fun ServiceDetailUiState.getToolbarBackgroundColor(isCollapsedState: Boolean): Color = when {
	lceState is LCEState.Content && isCollapsedState -> LocalAppTheme.colors.colorFillLight
	else -> Color.Transparent
}

@Composable
fun ServiceDetailUiState.getToolbarContentColor(isCollapsedState: Boolean): Color = when {
	// While the toolbar is expanded over the content, icons and text use the light fill colour. In
	// every other case they use the regular icon colour, which matches the transparent or filled
	// background chosen above.
	lceState is LCEState.Content && !isCollapsedState -> LocalAppTheme.colors.colorFillLight
	else -> LocalAppTheme.colors.colorIcon
}

private const val SCROLL_INFO_ITEMS_SIZE_ONE = 1
