/*
 * A contact's display name and phone number, both required non-null strings.
 */
package kz.zalvafen.calllogs.impl.domain.model

data class Contact(
    val name: String,
    val phone: String,
)
