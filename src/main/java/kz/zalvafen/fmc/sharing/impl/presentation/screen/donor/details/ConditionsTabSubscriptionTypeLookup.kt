/*
 * Looks up the content type for a list position by applying contentType to items[index]; null
 * results pass through.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SubscriptionInfo

class ConditionsTabSubscriptionTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<SubscriptionInfo>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
