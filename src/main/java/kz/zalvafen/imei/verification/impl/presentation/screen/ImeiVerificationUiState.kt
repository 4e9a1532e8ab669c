/*
 * Holds the IMEI verification screen's state and picks the toolbar colours from it. The data class
 * carries the load status, the screen texts and two title/action pairs. The two composable
 * extensions read the app theme and choose a colour from whether content has loaded and whether
 * the screen is scrolled.
 */
package kz.zalvafen.imei.verification.impl.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class ImeiVerificationUiState(
    val lceState: LCEState = LCEState.Loading,
    val title: String = String.empty,
    val description: String = String.empty,
    val bannerImage: String = String.empty,
    val egovButtonTitle: String = String.empty,
    val egovButtonAction: String = String.empty,
    val infoButtonTitle: String = String.empty,
    val infoButtonAction: String = String.empty,
    val buttons: ImmutableList<Button>? = immutableListOf()
)

@Composable
internal fun ImeiVerificationUiState.getToolbarBackgroundColor(isScrolled: Boolean): Color {
    /**
     * The background turns opaque only when content is shown and scrolled; during loading or error
     * it stays transparent, whatever the scroll position.
     */
    return if (lceState is LCEState.Content && isScrolled) {
        LocalAppThemeV3.color.backgroundBaseConstant
    } else {
        Color.Transparent
    }
}

@Composable
internal fun ImeiVerificationUiState.getToolbarContentColor(isScrolled: Boolean): Color {
    // The title-tab colour is used only for loaded, unscrolled content; loading and error always
    // get the default text colour.
    return if (lceState is LCEState.Content && !isScrolled) {
        LocalAppThemeV3.color.tabTextTitle
    } else {
        LocalAppThemeV3.color.textBaseDefault
    }
}
