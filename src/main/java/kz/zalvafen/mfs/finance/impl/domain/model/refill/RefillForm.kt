/*
 * Mutable fields shared by the refill forms; each starts as null or false.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.refill

sealed class RefillForm(
    open val type: RefillType,
    var amount: Int? = null,
    var cardId: String? = null,
    var phone: String? = null,
    var isNewCard: Boolean = false
)
