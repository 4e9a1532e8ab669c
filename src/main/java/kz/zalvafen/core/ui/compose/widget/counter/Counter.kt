/*
 * Draws a round count badge whose dimension and number both come from a CounterSize. Counts above
 * 99 switch the text to "99+", the shape to a rounded pill, and add horizontal padding. A null
 * count draws only the background dot.
 */
package kz.zalvafen.core.ui.compose.widget.counter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

private const val MAX_VISIBLE_COUNT = 99
@Composable
fun Counter(
    size: CounterSize,
    modifier: Modifier = Modifier
) {
    val count = size.count
    // Elvis binds tighter than ">", so a null count becomes 0 and never overflows. For example,
    // 100 overflows while 99 still shows "99".
    val isOverflow = count ?: 0 > MAX_VISIBLE_COUNT

    // "99+" is wider than the badge height, so a pill shape replaces the circle that fits single
    // digits.
    val shape = when {
        isOverflow -> RoundedCornerShape(32.dp)
        else -> CircleShape
    }
    val style = LocalAppThemeV3.typography.bodyRegularSmall
    // Padding is added only when overflowing so the "99+" text clears the pill ends; zero padding
    // keeps short counts circular.
    val paddingHorizontal = when {
        isOverflow -> LocalAppThemeV3.spacing.brandSpace100
        else -> LocalAppThemeV3.spacing.brandSpace0
    }

    // The height is fixed to size.dp and the width is at least that, so short text gives a circle
    // and longer text stretches the width.
    Box(
        modifier = modifier
            .height(size.dp)
            .widthIn(min = size.dp)
            .background(
                color = LocalAppThemeV3.color.counterBackgroundDefault,
                shape = shape
            ),
        contentAlignment = Alignment.Center
    ) {
        // XSmall has a null count, so no Text is drawn, only the coloured dot.
        count?.let {
            Text(
                text = if (isOverflow) "99+" else count.toString(),
                modifier = Modifier
                    .testTagAsId("counterText")
                    .padding(horizontal = paddingHorizontal),
                color = LocalAppThemeV3.color.counterTextDefault,
                textAlign = TextAlign.Center,
                style = style
            )
        }
    }
}
