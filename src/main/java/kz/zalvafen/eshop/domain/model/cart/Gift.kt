/*
 * Gift description whose id and logo may be null.
 */
package kz.zalvafen.eshop.domain.model.cart

data class Gift(
    val id: Int?,
    val name: String,
    val description: String,
    val logo: String?
)
