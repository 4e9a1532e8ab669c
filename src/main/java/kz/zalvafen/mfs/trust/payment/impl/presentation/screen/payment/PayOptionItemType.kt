package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.payment

import kz.zalvafen.mfs.trust.payment.api.presentation.model.TrustPaymentDvo

/**
 * Gives every option the same content type by always returning null.
 */
class PayOptionItemType(
    private val items: List<TrustPaymentDvo.PayOptionDvo>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // No content type; the item is still read, so an invalid index fails here
        items[index]
        return null
    }
}
