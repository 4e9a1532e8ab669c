/*
 * Turns a product API model into the image and name the scoring flow displays, using empty strings
 * as fallbacks.
 */
package kz.zalvafen.scoring.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.scoring.api.domain.model.ScoringProductDetails
import kz.zalvafen.scoring.impl.data.model.product.ScoringProductDetailsApiModel

internal class ScoringProductDetailsApiModelMapper : Mapper<ScoringProductDetailsApiModel, ScoringProductDetails>() {
    /**
     * Picks the first image whose primary flag is true. Null entries and null or false flags are
     * skipped, and if nothing matches the path is empty.
     */
    override fun map(from: ScoringProductDetailsApiModel?): ScoringProductDetails = ScoringProductDetails(
        image = from?.images?.firstOrNull { it?.primary == true }?.path ?: "",
        productName = from?.name ?: ""
    )
}
