/*
 * Declares a composable contract for showing a list of content options together with loading and
 * error states, plus callbacks for item taps and for retrying.
 */
package kz.talrevia.content.options.api.root.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.content.options.api.root.domain.model.ContentOption
import kz.zalvafen.core.ui.compose.list.ImmutableList

interface ContentOptionsContainerWidgetWrapper {

    /**
     * Unlike the single-item widget, onOptionClick accepts a null option. The error text and both
     * state flags have no defaults, so callers always pass the full state.
     */
    @Composable
    fun ContentOptionsContainerWidget(
        options: ImmutableList<ContentOption>,
        isLoading: Boolean,
        hasError: Boolean,
        errorText: String,
        onOptionClick: (ContentOption?) -> Unit,
        onErrorRepeatClick: () -> Unit,
        modifier: Modifier = Modifier
    )

}
