/*
 * Draws a clickable row of fixed height with link-styled text on the left and, only when that text
 * is not empty, a right arrow on the right. Taps anywhere in the row call onClick. While isLoading
 * is true, both columns get a shimmer and the right column shrinks to a placeholder box.
 */
package kz.talrevia.roaming.impl.root.presentation.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import kz.talrevia.core.ui.compose.ext.shimmerEffect
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme
import kz.talrevia.roaming.impl.R
import kz.zalvafen.core.domain.util.ext.empty

/**
 * Share of the space the trailing placeholder takes while loading.
 */
private const val MAX_SIZE_FRACTION_60 = 0.6F
/**
 * The text column takes 90% of the row width, leaving the rest to the arrow column.
 */
private const val MAX_WIDTH_FRACTION_90 = 0.9F

/**
 * Every parameter has a default, so a bare call shows an empty row with no arrow whose taps do
 * nothing.
 */
@Composable
internal fun HowItWork(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    text: String = String.empty,
    onClick: () -> Unit = {},
) {
    // clickable is applied before the size and padding, so the padded edges of the 32dp row also
    // take taps.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .height(32.dp)
            .padding(horizontal = 16.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(MAX_WIDTH_FRACTION_90)
                .shimmerEffect(isLoading),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                style = LegacyAppTheme.legacyTypographies.button,
                text = text,
                color = LegacyAppTheme.legacyColors.textLink
            )
        }

        // While loading, this box fills 60% of the space left beside the text: the 32dp row minus
        // 2dp padding top and bottom leaves 28dp, so it is 16.8dp tall. Otherwise it fills all
        // remaining space, so End alignment puts the arrow at the right edge.
        Column(
            modifier = if (isLoading) Modifier
                .fillMaxSize(MAX_SIZE_FRACTION_60)
                .padding(start = 4.dp)
                .shimmerEffect() else Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            // Если текст пустой, то не показываем кнопку перехода
            if (text.isNotEmpty()) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = "open webview",
                    tint = LegacyAppTheme.legacyColors.additionalMagenta
                )
            }
        }
    }
}
