/*
 * Immutable snapshot of the service detail screen that ServiceDetailViewModel replaces through
 * copy, holding the load state, every fetched detail, the one on show and the saved scroll
 * positions.
 */
package kz.zalvafen.service.impl.presentation.screen.detail

import androidx.compose.runtime.Immutable
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.service.impl.presentation.model.ServiceDetailDvo

@Immutable
internal data class ServiceDetailUiState(
    val lceState: LCEState = LCEState.Content,
    val selectedServiceDetail: ServiceDetailDvo? = null,
    val serviceDetails: ImmutableList<ServiceDetailDvo> = ImmutableList(),
    val contentScrollPosition: ContentScrollPosition = ContentScrollPosition(),
    val widgetsScrollPosition: WidgetsScrollPosition = WidgetsScrollPosition(),
    val isRefreshing: Boolean = false,
    val isButtonLoading: Boolean = false,
) {
    data class ContentScrollPosition(val value: Int = 0)

    /**
     * The view model writes index and offset together from OnWidgetsScrollChanged, and both start
     * at 0, the top of the widget list.
     */
    data class WidgetsScrollPosition(val index: Int = 0, val offset: Int = 0)
}
