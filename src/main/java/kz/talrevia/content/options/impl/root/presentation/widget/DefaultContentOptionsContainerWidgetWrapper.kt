/*
 * Adapts the ContentOptionsContainerWidgetWrapper contract to the ContentOptionsWidget composable
 * by passing every argument straight through, with hasError delivered as isError.
 */
package kz.talrevia.content.options.impl.root.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.content.options.api.root.domain.model.ContentOption
import kz.talrevia.content.options.api.root.presentation.widget.ContentOptionsContainerWidgetWrapper
import kz.zalvafen.core.ui.compose.list.ImmutableList

/**
 * Holds no state, so any instance renders the same way.
 */
class DefaultContentOptionsContainerWidgetWrapper : ContentOptionsContainerWidgetWrapper {

    @Composable
    override fun ContentOptionsContainerWidget(
        options: ImmutableList<ContentOption>,
        isLoading: Boolean,
        hasError: Boolean,
        errorText: String,
        onOptionClick: (ContentOption?) -> Unit,
        onErrorRepeatClick: () -> Unit,
        modifier: Modifier,
    ) {
        // Arguments are named, so a reordered ContentOptionsWidget signature stays correct; the
        // only renamed one is hasError, which becomes isError.
        ContentOptionsWidget(
            options = options,
            isError = hasError,
            isLoading = isLoading,
            errorText = errorText,
            onOptionClick = onOptionClick,
            onErrorRepeatClick = onErrorRepeatClick,
            modifier = modifier,
        )
    }
}
