package kz.zalvafen.service.impl.presentation.screen.list

/**
 * Actions for Service List screen.
 */
internal sealed interface ServiceListAction {
    /**
     * Clicked on back.
     */
    data object OnBackClicked : ServiceListAction

    /**
     * Clicked on refresh content.
     */
    class OnRefreshed(val isPullToRefresh: Boolean = false) : ServiceListAction

    /**
     * Clicked on service item.
     */
    class OnItemClicked(val serviceId: String) : ServiceListAction

    /**
     * Clicked on error screen button.
     */
    class OnErrorScreenButtonClicked(val action: String) : ServiceListAction

    /**
     * Updated scroll position.
     */
    class OnContentScrollChanged(val index: Int, val offset: Int) :
        ServiceListAction
}
