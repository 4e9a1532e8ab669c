/*
 * Immutable contacts list; each entry pairs text with image and deeplink strings, plus one button
 * link.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.insurance

data class ProductContacts(
    val items: List<Item>,
    val buttonLink: String,
) {
    data class Item(
        val title: String,
        val value: String,
        val imageLink: String,
        val deeplink: String,
    )
}
