package kz.talrevia.content.options.impl.root.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.content.options.api.root.presentation.widget.ContentOptionsContainerWidgetWrapper
import kz.zalvafen.core.ui.compose.list.ImmutableList

/**
 * Exposes ContentOptionsWidget through the api interface. Every argument is passed on unchanged,
 * so the two signatures must stay in step when either one changes.
 */
class DefaultContentOptionsContainerWidgetWrapper : ContentOptionsContainerWidgetWrapper {

    @Composable
    override fun ContentOptionsContainerWidget(
        options: ImmutableList<ContentOptionBaseUiModel>,
        isSelected: Boolean,
        isEnabled: Boolean,
        errorText: String,
        onOptionClick: (option: ContentOptionBaseUiModel) -> Unit,
        onErrorRepeatClick: () -> Unit,
        modifier: Modifier,
    ) {
        ContentOptionsWidget(
            options = options,
            isSelected = isSelected,
            isEnabled = isEnabled,
            errorText = errorText,
            onOptionClick = onOptionClick,
            onErrorRepeatClick = onErrorRepeatClick,
            modifier = modifier,
        )
    }
}
