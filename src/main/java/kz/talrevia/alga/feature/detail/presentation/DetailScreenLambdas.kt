/*
 * Holds composable lambdas for the detail screen: an icon, a shimmer skeleton for loading, and a
 * preview that renders DetailScreen with fixed sample state. The preview passes a no-op onAction,
 * so taps in it do nothing. The skeleton is an extension on LazyItemScope, so it can only be
 * invoked as the content of a lazy list item. The preview's two history items differ only in
 * isBonus, so both values of that flag appear side by side.
 */
package kz.talrevia.alga.feature.detail.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import kz.talrevia.alga.feature.detail.domain.models.HistoryItem
import kz.talrevia.core.ui.compose.ext.shimmerEffect
import kz.talrevia.core.ui.compose.utils.immutableListOf

/**
 * Draws the outlined Info icon. Its contentDescription "info" is what accessibility services read
 * aloud, so the icon is not treated as decorative.
 */
internal val BackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Info,
        contentDescription = "info",
    )
}

// Shimmer placeholder shown while the detail content is loading
internal val DetailLoading: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(
            vertical = 32.dp, horizontal = 32.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each skeleton block is a fixed-size box. clip comes before shimmerEffect so that drawing
        // done by the later modifiers stays inside the rounded shape.
        Box(
            modifier = Modifier
                .size(width = 158.dp, height = 24.dp)
                .clip(RoundedCornerShape(6.dp))
                .shimmerEffect(),
        )
        // The spacers set the gaps between blocks to 4, 17 and 27 dp. With the blocks this makes
        // the column 24+4+16+17+38+27+24 = 150 dp tall, plus 64 dp of vertical padding, 214 dp in
        // all.
        Spacer(modifier = Modifier.height(4.dp))
        Box(
            modifier = Modifier
                .size(width = 193.dp, height = 16.dp)
                .clip(RoundedCornerShape(6.dp))
                .shimmerEffect(),
        )
        Spacer(modifier = Modifier.height(17.dp))
        // The widest block is 310 dp, so with 32 dp of padding on each side the skeleton is 374 dp
        // wide. This block is also 38 dp tall and uses an 8 dp corner radius instead of the 6 dp
        // used by the text-line blocks.
        Box(
            modifier = Modifier
                .size(width = 310.dp, height = 38.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmerEffect(),
        )
        Spacer(modifier = Modifier.height(27.dp))
        // The last block repeats the first block's 158 by 24 dp size and its 6 dp corner radius.
        Box(
            modifier = Modifier
                .size(width = 158.dp, height = 24.dp)
                .clip(RoundedCornerShape(6.dp))
                .shimmerEffect(),
        )
    }
}

// Sample state used to preview the detail screen
internal val DetailScreenPreviewContent: @Composable () -> Unit = {
    DetailScreen(
        uiState = DetailUiState(
            banner = DetailUiState.Banner(
                message = "Ходьба улучшает настроение и\u00A0приводит в тонус мышцы. Алға!",
                link = "url",
            ),
            totalSteps = "3 523",
            goalSteps = "7 000",
            history = DetailUiState.History(
                "History",
                null,
                immutableListOf(
                    HistoryItem(
                        title = "Вот это да!",
                        steps = "Шаги: 7 248",
                        date = "16 июня",
                        reward = "+ 700 МБ",
                        isBonus = true,
                    ),
                    HistoryItem(
                        title = "Вот это да!",
                        steps = "Шаги: 7 248",
                        date = "16 июня",
                        reward = "+ 700 МБ",
                        isBonus = false,
                    ),
                ),
                null,
            ),
            events = immutableListOf(
                DetailUiState.Event(
                    title = "Сожжено сегодня",
                    description = "117 ккал",
                ),
                DetailUiState.Event(
                    title = "Можно уже тратить",
                    description = "500 МБ до 20 июня",
                ),
            ),
        ),
        onAction = {},
    )
}
