package kz.talrevia.content.options.api.root.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.content.options.api.root.domain.model.ContentOption

interface ContentOptionsContainerWidgetWrapper {

    /**
     * Only modifier has a default; the flags, title, list and both callbacks must always be
     * supplied.
     */
    @Composable
    fun ContentOptionsContainerWidget(
        options: List<ContentOption>,
        showNew: Boolean,
        showAdditional: Boolean,
        title: String,
        onOptionClick: (ContentOption) -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier
    )

}
