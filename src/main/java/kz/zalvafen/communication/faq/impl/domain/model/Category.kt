/*
 * Describes one category by its numeric id, title, icon, action type and slug, with data-class
 * value equality.
 */
package kz.zalvafen.communication.faq.impl.domain.model

data class Category(
    val id: Int,
    val title: String,
    val icon: String,
    val actionType: String,
    val slug: String,
)
