/*
 * Four non-null strings (title, subtitle, button and action) compared by value.
 */
package kz.zalvafen.roaming.impl.domain.model.user.roaming

data class RoamingEmptyServices(
    val title: String,
    val subtitle: String,
    val button: String,
    val action: String
)
