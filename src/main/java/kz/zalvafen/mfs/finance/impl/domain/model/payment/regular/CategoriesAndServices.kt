/*
 * A titled group of services plus categories, which may be null.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.regular

data class CategoriesAndServices(
    val title: String,
    val categories: List<MfsCategory>?,
    val services: List<MfsPaymentService>,
)
