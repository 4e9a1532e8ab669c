/*
 * Implements the container widget interface by passing every argument unchanged to
 * SharingResourcesWidget, so callers that hold only the interface can still draw the
 * shared-resources widget.
 */
package kz.talrevia.sharing.impl.resources.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.sharing.api.resources.domain.model.RecipientResourcesInfo
import kz.talrevia.sharing.api.resources.presentation.widget.SharingResourceContainerWidgetWrapper

class DefaultSharingResourceContainerWidgetWrapper : SharingResourceContainerWidgetWrapper {

    @Composable
    override fun SharingResourceContainerWidget(
        sharingInfo: RecipientResourcesInfo?,
        errorStateVisible: Boolean,
        loadingStateVisible: Boolean,
        errorText: String,
        onErrorRepeatClick: () -> Unit,
        modifier: Modifier,
    ) {
        // A null sharingInfo is passed on as it is, and SharingResourcesWidget decides how null
        // data and the error and loading flags are shown.
        SharingResourcesWidget(
            info = sharingInfo,
            errorStateVisible = errorStateVisible,
            loadingStateVisible = loadingStateVisible,
            errorText = errorText,
            onErrorRepeatClick = onErrorRepeatClick,
            modifier = modifier
        )
    }
}
