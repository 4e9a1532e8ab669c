/*
 * Adapts an item-based contentType function to an index lookup via items[index]; unlike the key
 * lookups, it allows a null result.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SubscriptionInfo

/**
 * @name [ConditionsTabContent]
 */
class ConditionsTabItemTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<SubscriptionInfo>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
