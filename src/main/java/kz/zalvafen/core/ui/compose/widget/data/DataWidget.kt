/*
 * Draws one horizontal data row: an optional leading slot, a DataContent block that fills the free
 * width, and an optional trailing slot. BaseDataWidget sets the layout, padding and gaps from the
 * V3 theme. DataWidget fills the trailing slot with a SmallButton built from a DataWidgetButton.
 * Colors and style pass unchanged to DataContent.
 */
package kz.zalvafen.core.ui.compose.widget.data

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.content.DataContent
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Children are placed in call order (start content, data content, trailing content) with a
 * brandSpace400 gap between them.
 */
@Composable
fun BaseDataWidget(
    item: DataContentItem,
    modifier: Modifier = Modifier,
    startContent: @Composable (BaseDataWidgetDefaults.StartContent.() -> Unit)? = null,
    content: @Composable (() -> Unit)? = null,
    colors: DataContentDefaults.Colors = DataContentDefaults.colors(),
    style: TextStyle = LocalAppThemeV3.typography.bodyRegularLarge,
) {
    // The start lambda runs with this remembered BaseDataWidgetDefaults.StartContent as its
    // receiver.
    val startContentValue = remember { BaseDataWidgetDefaults.StartContent }

    Row(
        modifier = modifier.padding(
            horizontal = LocalAppThemeV3.spacing.brandSpace400,
            vertical = LocalAppThemeV3.spacing.brandSpace300
        ),
        horizontalArrangement = Arrangement.spacedBy(
            LocalAppThemeV3.spacing.brandSpace400
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (startContent != null) startContentValue.startContent()

        // weight(1f) gives the data block the width left over after the unweighted start and
        // trailing children are measured, so the trailing content sits at the row's end.
        DataContent(
            item = item,
            modifier = Modifier
                .testTagAsId("baseDataWidgetDataContent")
                .weight(1f),
            colors = colors,
            style = style
        )

        if (content != null) content()
    }
}

@Composable
fun DataWidget(
    item: DataContentItem,
    modifier: Modifier = Modifier,
    startContent: @Composable (BaseDataWidgetDefaults.StartContent.() -> Unit)? = null,
    button: DataWidgetButton? = null,
    colors: DataContentDefaults.Colors = DataContentDefaults.colors(),
    style: TextStyle = LocalAppThemeV3.typography.bodyRegularLarge,
) {
    // The content lambda passed here is never null, so BaseDataWidget always runs it. When button
    // is null, the lambda draws nothing.
    BaseDataWidget(
        item = item,
        modifier = modifier,
        startContent = startContent,
        content = {
            if (button != null) SmallButton(
                text = button.text,
                onClick = button.onClick,
                modifier = Modifier
                    .testTagAsId("baseDataWidgetSmallButton"),
                type = button.smallButtonType,
                enabled = button.isEnabled,
            )
        },
        colors = colors,
        style = style
    )
}
