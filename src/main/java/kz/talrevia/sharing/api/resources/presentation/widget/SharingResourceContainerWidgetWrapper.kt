/*
 * Declares a composable container widget for recipient resource info. Callers pass in the
 * expansion state, donor flag, title and click handler, so the widget holds none of them itself.
 */
package kz.talrevia.sharing.api.resources.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.sharing.api.resources.domain.model.RecipientResourcesInfo

interface SharingResourceContainerWidgetWrapper {

    @Composable
    fun SharingResourceContainerWidget(
        recipientResourcesInfo: RecipientResourcesInfo,
        isExpanded: Boolean,
        isDonor: Boolean,
        title: String,
        onClick: () -> Unit,
        modifier: Modifier,
    )
}
