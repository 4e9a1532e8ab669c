/*
 * Holds what the TV channel screen shows, defaulting to empty text and a loading status until data
 * arrives, and picks the toolbar colour from that state.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.channel

import kz.zalvafen.core.domain.model.button.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class TvChannelUiState(
    val lceState: LCEState = LCEState.Loading,
    val banner: String = String.empty,
    val title: String = String.empty,
    val subtitle: String = String.empty,
    val description: String = String.empty,
    val terms: String = String.empty,
    val buttons: ImmutableList<Button> = immutableListOf(),
)

@Composable
fun TvChannelUiState.getToolbarBackgroundColor(isToolbarBackgroundIsWhite: Boolean): Color =
    if (lceState is LCEState.Content && isToolbarBackgroundIsWhite) {
        LocalAppThemeV3.color.backgroundBaseConstant
    } else {
        Color.Transparent
    }
