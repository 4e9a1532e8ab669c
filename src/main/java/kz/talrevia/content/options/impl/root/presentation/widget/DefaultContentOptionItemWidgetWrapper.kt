/*
 * Connects the shared ContentOptionItemWidgetWrapper interface to this module's ContentOptionItem
 * composable, so other modules can draw option tiles without depending on this implementation.
 */
package kz.talrevia.content.options.impl.root.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import kz.talrevia.content.options.api.root.domain.model.ContentOption
import kz.talrevia.content.options.api.root.presentation.widget.ContentOptionItemWidgetWrapper

internal class DefaultContentOptionItemWidgetWrapper :
    ContentOptionItemWidgetWrapper {
    /**
     * Passes every argument through unchanged, including the caller's background color, which
     * replaces the composable's default.
     */
    @Composable
    override fun ContentOptionItemWidget(
        option: ContentOption,
        onOptionClick: (ContentOption) -> Unit,
        modifier: Modifier,
        background: Color,
    ) {
        ContentOptionItem(
            item = option,
            onOptionClick = onOptionClick,
            modifier = modifier,
            background = background,
        )
    }
}
