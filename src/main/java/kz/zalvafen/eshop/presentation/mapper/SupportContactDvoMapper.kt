/*
 * Converts a support contact number from the content domain into its display model, applying no
 * defaults, so null handling follows the two models' field types.
 */
package kz.zalvafen.eshop.presentation.mapper

import kz.zalvafen.content.api.domain.model.SupportContactNumber
import kz.zalvafen.content.api.presentation.model.SupportContactNumberDvo
import kz.zalvafen.core.domain.formatter.Mapper

internal class SupportContactDvoMapper : Mapper<SupportContactNumber, SupportContactNumberDvo>() {

    /**
     * fullDescription becomes the description, while phone and link pass through unchanged.
     */
    override fun map(from: SupportContactNumber): SupportContactNumberDvo = SupportContactNumberDvo(
        description = from.fullDescription,
        phone = from.phone,
        link = from.link
    )
}
