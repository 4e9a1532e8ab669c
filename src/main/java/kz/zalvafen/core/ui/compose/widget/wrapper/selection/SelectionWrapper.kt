/*
 * Renders a data row whose trailing slot holds a radio button, checkbox or switch, chosen by the
 * subtype of selectionWrapperType. The selected flag does two jobs: it enables or disables that
 * control, and it fades the row's five text colors between the theme defaults and one disabled
 * color. The animated colors reach BaseDataWidget through a single remembered Colors instance
 * whose providers read the animation states, so a new colors object is not handed down on each
 * recomposition.
 */
package kz.zalvafen.core.ui.compose.widget.wrapper.selection

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.checkbox.CheckboxWidget
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidget
import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults
import kz.zalvafen.core.ui.compose.widget.radiobutton.RadioButtonWidget
import kz.zalvafen.core.ui.compose.widget.switcher.SwitcherWidget
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun SelectionWrapper(
    item: DataContentItem,
    selectionWrapperType: SelectionWrapperType,
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    startContent: (@Composable (BaseDataWidgetDefaults.StartContent) -> Unit)? = null,
) {
    val defaultColors = DataContentDefaults.colors()
    // One shared color for every text slot when selected is false; all five animations below
    // target it, so a deselected row shows uniform text.
    val disabledColor = LocalAppThemeV3.color.selectionWrapperTextDisabled
    // Each animation starts at its target on first composition and eases toward the new target
    // whenever selected flips, e.g. the title moves from the default title color to disabledColor.
    val animatedTitleColor by animateColorAsState(
        targetValue = if (selected) defaultColors.titleColor() else disabledColor
    )
    val animatedValueColor by animateColorAsState(
        targetValue = if (selected) defaultColors.valueColor() else disabledColor
    )
    val animatedSubTitleColor by animateColorAsState(
        targetValue = if (selected) defaultColors.subTitleColor() else disabledColor
    )
    val animatedSubValueColor by animateColorAsState(
        targetValue = if (selected) defaultColors.subValueColor() else disabledColor
    )
    val animatedDescriptionColor by animateColorAsState(
        targetValue = if (selected) defaultColors.descriptionColor() else disabledColor
    )
    // The providers read the animated states on each call, so the remembered instance stays current.
    val adapterColors = remember {
        // The default colors are used only as animation targets here; remember has no keys, so
        // this instance is built once and never reads defaultColors directly.
        DataContentDefaults.Colors(
            titleColor = { animatedTitleColor },
            valueColor = { animatedValueColor },
            subTitleColor = { animatedSubTitleColor },
            subValueColor = { animatedSubValueColor },
            descriptionColor = { animatedDescriptionColor },
        )
    }
    BaseDataWidget(
        item = item,
        modifier = modifier,
        startContent = startContent,
        content = {
            when (selectionWrapperType) {
                is SelectionWrapperType.Radio -> {
                    RadioButtonWidget(
                        isSelected = selectionWrapperType.selected,
                        enabled = selected,
                        onClick = selectionWrapperType.onClick,
                        modifier = Modifier.testTagAsId("selectionWrapperRadioButtonWidget")
                    )
                }
                is SelectionWrapperType.Checkbox -> {
                    CheckboxWidget(
                        checked = selectionWrapperType.checked,
                        enabled = selected,
                        onCheckedChange = selectionWrapperType.onCheckedChange,
                        modifier = Modifier.testTagAsId("selectionWrapperCheckboxWidget")
                    )
                }
                is SelectionWrapperType.Switcher -> {
                    SwitcherWidget(
                        checked = selectionWrapperType.checked,
                        enabled = selected,
                        onCheckedChange = selectionWrapperType.onCheckedChange,
                        modifier = Modifier.testTagAsId("selectionWrapperSwitcherWidget")
                    )
                }
            }
        },
        colors = adapterColors,
    )
}
