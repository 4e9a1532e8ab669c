/*
 * Turns an item-to-key function into an index-to-key one via items[index]; the key function must
 * return a non-null value for every item.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import kz.zalvafen.fmc.sharing.impl.domain.model.donor.ClientStatusTab

/**
 * @name [ChangeTariffContent]
 */
class ChangeTariffKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<ClientStatusTab>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
