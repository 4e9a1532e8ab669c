/*
 * Describes one field as four strings: code, label, type, placeholder.
 */
package kz.zalvafen.eshop.domain.model.verification

data class RentRouterField(
    val code: String,
    val label: String,
    val type: String,
    val placeholder: String
)
