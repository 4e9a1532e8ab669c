/*
 * Support contact details as four immutable strings, none validated or parsed here.
 */
package kz.zalvafen.eshop.domain.models.content

data class SupportContactNumberData(
    val link: String,
    val phone: String,
    val description: String,
    val workTime: String
)
