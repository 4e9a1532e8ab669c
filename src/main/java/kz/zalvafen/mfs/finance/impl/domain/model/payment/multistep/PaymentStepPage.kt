/*
 * Holds one page of a multi-step payment: its provider and service codes, typed banners, and a
 * list of items drawn from the two step item variants.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.multistep

data class PaymentStepPage(
    val pageId: Int,
    val title: String,
    val providerCode: String,
    val providerServiceCode: String,
    val banners: List<Banner>,
    val items: List<PaymentStepItem>,
) {
    data class Banner(
        val type: Type,
        val text: String,
    ) {
        enum class Type {
            WARNING, INFO, UNKNOWN
        }
    }
}
