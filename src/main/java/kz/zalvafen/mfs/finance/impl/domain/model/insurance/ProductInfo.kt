/*
 * Immutable value pairing an image link with title and description text.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.insurance

data class ProductInfo(
    val imageLink: String,
    val title: String,
    val description: String,
)
