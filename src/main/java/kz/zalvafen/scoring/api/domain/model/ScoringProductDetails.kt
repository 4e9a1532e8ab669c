/*
 * Pairs a product's image string with its product name.
 */
package kz.zalvafen.scoring.api.domain.model

data class ScoringProductDetails(
    val image: String,
    val productName: String,
)
