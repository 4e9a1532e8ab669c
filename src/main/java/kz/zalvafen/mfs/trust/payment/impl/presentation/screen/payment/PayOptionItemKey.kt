/*
 * Turns a key function of (index, item) into an index-only function by reading the item at that
 * index.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.payment

import kz.zalvafen.mfs.trust.payment.api.presentation.model.TrustPaymentDvo

class PayOptionItemKey(
    private val key: (Int, Any) -> Any,
    private val items: List<TrustPaymentDvo.PayOptionDvo>
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
