/*
 * Sealed set of events the service detail screen sends to its handler, so a when over them can be
 * exhaustive. Only OnBackClicked is a data object. The rest are plain classes, so two instances
 * with equal fields are not equal.
 */
package kz.zalvafen.service.impl.presentation.screen.detail

import kz.zalvafen.service.impl.presentation.model.ServiceDetailDvo

internal sealed interface ServiceDetailAction {
    data object OnBackClicked : ServiceDetailAction
    class OnRefreshed(val isRefreshing: Boolean = false) : ServiceDetailAction
    class OnErrorScreenButtonClicked(val action: String) : ServiceDetailAction
    class OnInterceptionNavigationResult(val result: Any) : ServiceDetailAction
    class OnConditionButtonClicked(val condition: ServiceDetailDvo.Condition) : ServiceDetailAction
    class WidgetPromotionalBlockClicked(val block: ServiceDetailDvo.Widget.Block) : ServiceDetailAction
    class WidgetRightIconClicked(val action: String) : ServiceDetailAction
    /**
     * Built by ContentScrollCollector for every value its flow emits.
     */
    class OnContentScrollChanged(val value: Int) : ServiceDetailAction
    /**
     * Built by WidgetsScrollCollector from a Pair: first becomes index and second becomes offset.
     */
    class OnWidgetsScrollChanged(val index: Int, val offset: Int) : ServiceDetailAction
    class OnScrollInfoItemClicked(val serviceId: String) : ServiceDetailAction
    class OnButtonClicked(val action: String) : ServiceDetailAction
    class OnHtmlUrlClicked(val url: String) : ServiceDetailAction
}
