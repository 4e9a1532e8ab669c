package kz.talrevia.resource.transfer.impl.presentation.screen.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import kz.talrevia.resource.transfer.impl.domain.model.transfer.PageInfoResources
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceValueInputDvo
import kz.talrevia.resource.transfer.impl.presentation.utils.visual.transformation.PostfixVisualTransformation
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipsGroup
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Typed values and chip picks both reach onAction. The caller owns focusRequester and can move
 * focus into the field with it.
 */
@Composable
private fun ResourceTransferValueBlock(
    dvo: ResourceValueInputDvo,
    items: ImmutableList<PageInfoResources.Item.Chip>,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    onAction: (ResourceTransferMainAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.testTagAsId("ResourceTransferValueBlock").fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
    ) {
        // The postfix only changes how the text is displayed, so the value and the action hold the
        // bare number. Done drops focus from the field.
        InputWidget(
            label = dvo.label,
            value = dvo.value,
            onValueChanged = { onAction(ResourceTransferMainAction.OnResourceValueChanged(it)) },
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            errorText = dvo.errorMessage,
            visualTransformation = PostfixVisualTransformation(dvo.postfix),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            modifierContainer = Modifier.fillMaxWidth().focusRequester(
                focusRequester
            ).testTagAsId("ResourceValueTextField"),
        )
        // With no chips, the chip row and its padding are left out entirely.
        if (items.isNotEmpty()) {
            // Chips are one-shot presets, not toggles: isSelected is always false, so none stays
            // highlighted. A tap sends the same OnResourceValueChanged action as typing, so its
            // value goes through the same handling. Chips with equal titles get equal test tags.
            ChipsGroup(
                content = {
                    for (chip in items) {
                        // Picking a chip puts its value into the input
                        ChipWidget(
                            title = chip.title,
                            modifier = Modifier.testTagAsId("ChipWidget+" + chip.title),
                            isSelected = false,
                            onValueChanged = {
                                onAction(
                                    ResourceTransferMainAction.OnResourceValueChanged(
                                        chip.value.toString()
                                    )
                                )
                            },
                        )
                    }
                },
                containerModifier = Modifier.padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                ),
                isScrollable = true,
            )
        }
    }
}
