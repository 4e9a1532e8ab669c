/*
 * Declares a composable contract for drawing one content option, so that the rendering can be
 * supplied by any implementation of this interface.
 */
package kz.talrevia.content.options.api.root.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kz.talrevia.content.options.api.root.domain.model.ContentOption

interface ContentOptionItemWidgetWrapper {

    /**
     * The click callback receives the option itself, and the secondary background color has no
     * default, so every caller must supply it.
     */
    @Composable
    fun ContentOptionItemWidget(
        option: ContentOption,
        onClick: (option: ContentOption) -> Unit,
        modifier: Modifier = Modifier,
        designPropertiesBackgroundSecondaryColor: Color
    )

}
