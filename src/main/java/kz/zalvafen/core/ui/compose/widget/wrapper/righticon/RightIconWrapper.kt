/*
 * Renders a data row through BaseDataWidget, with an optional trailing icon in its content slot.
 * The caller's rightIcon lambda runs with RightIconWrapperDefaults as its receiver, so it can use
 * that object's members. All other arguments go straight through to BaseDataWidget.
 */
package kz.zalvafen.core.ui.compose.widget.wrapper.righticon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidget
import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults

@Composable
fun RightIconWrapper(
    item: DataContentItem,
    modifier: Modifier = Modifier,
    startContent: (@Composable (BaseDataWidgetDefaults.StartContent) -> Unit)? = null,
    rightIcon: (@Composable RightIconWrapperDefaults.() -> Unit)? = RightIconWrapperLambda,
    colors: DataContentDefaults.Colors = DataContentDefaults.colors(),
    style: TextStyle = LocalAppThemeV3.typography.bodyRegularLarge,
) {
    val defaults = remember { RightIconWrapperDefaults }
    // Adapts the receiver lambda to the plain no-argument slot that BaseDataWidget takes; passing
    // rightIcon = null yields a null slot, so no trailing content is drawn.
    val rightIconContent: (@Composable () -> Unit)? = if (rightIcon != null) { { defaults.rightIcon() } } else null
    BaseDataWidget(
        item = item,
        modifier = modifier,
        startContent = startContent,
        content = rightIconContent,
        colors = colors,
        style = style,
    )
}
