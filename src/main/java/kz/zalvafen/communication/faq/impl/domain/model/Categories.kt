/*
 * Bundles the category list, the contact list and the banner image string into one value.
 */
package kz.zalvafen.communication.faq.impl.domain.model

data class Categories(
    val categories: List<Category>,
    val contacts: List<Contact>,
    val bannerImg: String,
)
