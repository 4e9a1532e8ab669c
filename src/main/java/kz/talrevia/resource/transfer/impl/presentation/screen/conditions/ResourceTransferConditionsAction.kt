/*
 * Lists the user actions on the transfer conditions screen: going back, refreshing, and tapping a
 * FAQ item, which carries the tapped item.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.conditions

import kz.talrevia.resource.transfer.impl.presentation.model.conditions.ResourceTransferConditionsFaqDvo

internal sealed interface ResourceTransferConditionsAction {

    data object OnBackClick : ResourceTransferConditionsAction

    data object OnRefreshButtonClick : ResourceTransferConditionsAction

    class OnFaqItemClick(val faqItem: ResourceTransferConditionsFaqDvo) : ResourceTransferConditionsAction
}
