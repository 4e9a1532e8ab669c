/*
 * Abstract base with open title, image and code that subclasses may override.
 */
package kz.zalvafen.finance.domain.model.payment.regular

abstract class PaymentListItem(
    open val title: String,
    open val image: String,
    open val code: String
)
