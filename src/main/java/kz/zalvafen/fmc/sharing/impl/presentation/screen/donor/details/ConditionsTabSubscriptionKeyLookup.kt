/*
 * Converts an item-based key function into an index-based one by reading items[index]; keys must
 * be non-null.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SubscriptionInfo

class ConditionsTabSubscriptionKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<SubscriptionInfo>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
