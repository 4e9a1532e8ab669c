/*
 * Draws one header row with the title text first, then an optional trailing button or icon picked
 * by the HeaderComponent variant. The title takes whatever width the trailing element leaves free.
 */
package kz.zalvafen.core.ui.compose.widget.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun HeaderWidget(
    text: String,
    modifier: Modifier = Modifier,
    component: HeaderComponent? = null
) {
    // Children are centered vertically, so a button or icon taller than the title stays aligned
    // with the text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f makes the title fill the remaining width, which pushes the trailing element to
        // the row's end; each child gets its own test tag.
        Text(
            text = text,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
            color = LocalAppThemeV3.color.headerTextTitle,
            modifier = Modifier
                .testTagAsId("headerWidgetText")
                .weight(1f)
        )

        // The when covers every HeaderComponent variant; a null component leaves only the title in
        // the row.
        when (component) {
            null -> {}
            is HeaderComponent.Button -> SmallButton(text = component.text, onClick = component.onClick, modifier = Modifier.testTagAsId("headerWidgetSmallButton"), type = SmallButtonType.Text)
            is HeaderComponent.Icon -> IconWidget(
                painter = component.painter,
                IconBackground.NoBackground(
                    NoBackgroundIconSize.Small
                ),
                modifier = Modifier.testTagAsId("headerWidgetIcon"),
            )
        }
    }
}
