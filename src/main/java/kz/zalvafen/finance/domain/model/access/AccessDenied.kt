/*
 * Holds a code plus the title, text and button label shown for denied access.
 */
package kz.zalvafen.finance.domain.model.access

data class AccessDenied(
    val code: String,
    val title: String,
    val text: String,
    val btnText: String
)
