/*
 * Defines the events the service catalog screen can send to its handler, one subtype per event.
 * Because the interface is sealed, an exhaustive when must cover every subtype. Events without
 * data are data objects, and the others are classes carrying the values the handler needs.
 */
package kz.zalvafen.service.impl.presentation.screen.catalog

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.service.api.presentation.model.ServiceCatalogTab
import kz.zalvafen.service.impl.presentation.model.ActiveServiceDvo

sealed interface ServiceCatalogAction {

    /**
     * The result is typed Any, so a handler has to check its concrete type before using it.
     */
    class OnInterceptionNavigationResult(val result: Any) : ServiceCatalogAction

    class OnCategoriesItemClicked(
        val categoryId: String,
        val action: String,
    ) : ServiceCatalogAction

    class OnBannerButtonClicked(
        val slug: String,
        val button: Button,
    ) : ServiceCatalogAction

    data object OnSearchClicked : ServiceCatalogAction

    /**
     * isPullToRefresh is false by default, so a plain refresh is told apart from a pull gesture.
     */
    class OnRefreshed(val isPullToRefresh: Boolean = false) : ServiceCatalogAction

    class OnTabSelected(val tab: ServiceCatalogTab) : ServiceCatalogAction

    /**
     * The active and all-services lists report their list index and offset separately, so each tab
     * keeps its own scroll position.
     */
    class OnActiveServicesContentScrollChanged(
        val index: Int,
        val offset: Int,
    ) : ServiceCatalogAction

    class OnAllServicesContentScrollChanged(
        val index: Int,
        val offset: Int,
    ) : ServiceCatalogAction

    class OnActiveServiceItemClicked(val item: ActiveServiceDvo.Item) : ServiceCatalogAction

    class OnActiveServiceSwitcherChanged(
        val checked: Boolean,
        val item: ActiveServiceDvo.Item,
    ) : ServiceCatalogAction

    class OnErrorScreenButtonClicked(val action: String) : ServiceCatalogAction

    data object OnCloseClicked : ServiceCatalogAction
}
