/*
 * Draws the body of a tooltip from a DefaultTooltipItem. The top row holds the main text and a
 * round close icon, and the bottom row holds secondary text and a small button. Each clickable
 * element only forwards to a callback from the caller, so the caller decides what dismissing or
 * pressing the button does. Colours, spacing and text styles are read from LocalAppTheme, and each
 * child carries a test tag so UI tests can find it.
 */
package kz.zalvafen.core.ui.compose.widget.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextOverflow
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * This function keeps no state of its own, and the passed modifier applies only to the outer
 * column, not to the inner rows.
 */
@Composable
internal fun DefaultTooltipContent(
    item: DefaultTooltipItem,
    onButtonClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text whatever row width is left after the close icon is
            // measured. Long text therefore wraps, and past five lines it ends with an ellipsis
            // instead of pushing the icon out of the row.
            Text(
                modifier = Modifier
                    .testTagAsId("DefaultTooltipText")
                    .padding(end = LocalAppTheme.current.spacing.paddingS)
                    .weight(1f),
                text = item.text,
                color = LocalAppTheme.current.colors.colorText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
                style = LocalAppTheme.current.typographies.mediumRegular,
            )
            // The icon is tinted with the theme icon colour, and its click only calls
            // onCloseButtonClicked.
            IconWidget(
                painter = rememberVectorPainter(image = Icons.Default.Close),
                background = IconBackground.Round(
                    color = IconBackgroundColor.DEFAULT,
                    size = ColoredIconSize.Small,
                ),
                contentDescription = String.empty,
                colorFilter = ColorFilter.tint(LocalAppTheme.current.colors.colorIcon),
                onClick = { onCloseButtonClicked() },
                modifier = Modifier.testTagAsId("DefaultTooltipCloseIcon"),
            )
        }
        // fillMaxWidth together with SpaceBetween pins the bottom text to the start edge and the
        // button to the end edge. Vertical centring lines up their differing heights.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalAppTheme.current.spacing.paddingM),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Unlike the main text, this text has no line limit and no weight.
            Text(
                modifier = Modifier
                    .testTagAsId("DefaultTooltipBottomText"),
                text = item.bottomText,
                color = LocalAppTheme.current.colors.colorTextTertiary,
                style = LocalAppTheme.current.typographies.xSmallRegular,
            )
            SmallButton(
                modifier = Modifier
                    .testTagAsId("DefaultTooltipButton"),
                text = item.buttonText,
                onClick = { onButtonClicked() },
            )
        }
    }
}
