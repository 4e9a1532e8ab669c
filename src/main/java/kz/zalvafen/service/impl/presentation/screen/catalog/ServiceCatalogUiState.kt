/*
 * Holds the state of the service catalog screen: header fields, plus one nested state per tab with
 * its own load state, pull-to-refresh flag and saved scroll position. The view model never mutates
 * it and replaces it with copy calls instead.
 */
package kz.zalvafen.service.impl.presentation.screen.catalog

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.service.api.presentation.model.ServiceCatalogTab
import kz.zalvafen.service.impl.R
import kz.zalvafen.service.impl.domain.model.ServiceBanner
import kz.zalvafen.service.impl.domain.model.ServiceCatalog
import kz.zalvafen.service.impl.presentation.model.ActiveServiceDvo

/**
 * The defaults describe the screen before any data arrives: Content load state with empty lists,
 * the all-services tab selected, and a resource title that the loaded catalog caption later
 * replaces.
 */
internal data class ServiceCatalogUiState(
    val operatorType: OperatorType = OperatorType.Tele2,
    val showBackButton: Boolean = false,
    val title: ResourceText = ResourceText.Res(R.string.service_catalog_title),
    val tabsTitleList: ImmutableList<ResourceText> = ImmutableList(),
    val selectedTab: ServiceCatalogTab = ServiceCatalogTab.AllServices,
    val allServicesTabUiState: AllServicesTabUiState = AllServicesTabUiState(),
    val activeServicesTabUiState: ActiveServicesTabUiState = ActiveServicesTabUiState(),
) {

    data class AllServicesTabUiState(
        val lceState: LCEState = LCEState.Content,
        val serviceBanner: ServiceBanner? = null,
        val categories: ImmutableList<ServiceCatalog.Category> = ImmutableList(),
        val isPullToRefresh: Boolean = false,
        val contentScrollPosition: ContentScrollPosition = ContentScrollPosition(),
    )

    data class ActiveServicesTabUiState(
        val lceState: LCEState = LCEState.Content,
        val activeServices: ImmutableList<ActiveServiceDvo> = ImmutableList(),
        val isPullToRefresh: Boolean = false,
        val contentScrollPosition: ContentScrollPosition = ContentScrollPosition(),
    )

    /**
     * A zero index and a zero offset mean the top of the list.
     */
    data class ContentScrollPosition(
        val index: Int = 0,
        val offset: Int = 0,
    )
}
