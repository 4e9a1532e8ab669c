/*
 * Installment terms for a product: a nullable period and monthly payment.
 */
package kz.zalvafen.eshop.domain.model.catalog.product

data class ProductInstallment(
    val period: Int?,
    val monthlyPayment: Int?,
)
