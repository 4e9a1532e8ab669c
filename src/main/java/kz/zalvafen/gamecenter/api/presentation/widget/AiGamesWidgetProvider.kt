/*
 * Abstracts a composable that renders an AiGamesBlock and hands each tapped AiGamesBlock.Game back
 * to the caller through onGameClick.
 */
package kz.zalvafen.gamecenter.api.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.gamecenter.api.domain.model.AiGamesBlock

interface AiGamesWidgetProvider {
    @Composable
    fun AiGamesWidget(
        block: AiGamesBlock,
        onGameClick: (AiGamesBlock.Game) -> Unit,
        modifier: Modifier,
    )
}
