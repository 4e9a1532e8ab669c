/*
 * Holds a phone number linked to a category through categoryId; price defaults to null.
 */
package kz.zalvafen.eshop.domain.model.mobile.numbers

data class MobileNumberData(
    val categoryId: String,
    val phoneNumber: String,
    val position: Int,
    val price: Int? = null,
)
