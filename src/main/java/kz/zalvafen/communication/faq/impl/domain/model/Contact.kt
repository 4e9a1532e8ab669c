/*
 * Holds one contact entry as an id plus icon, contact, title and description strings.
 */
package kz.zalvafen.communication.faq.impl.domain.model

data class Contact(
    val id: Int,
    val icon: String,
    val contact: String,
    val title: String,
    val description: String,
)
