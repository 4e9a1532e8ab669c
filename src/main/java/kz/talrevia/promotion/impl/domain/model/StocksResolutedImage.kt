/*
 * Element of Stock.imageList, tying an image string to a StocksResolutionType; neither is
 * nullable.
 */
package kz.talrevia.promotion.impl.domain.model

data class StocksResolutedImage(
    val media: StocksResolutionType,
    val image: String
)
