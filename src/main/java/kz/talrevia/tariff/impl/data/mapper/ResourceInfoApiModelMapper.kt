/*
 * Copies the title, subtitle and value of a SafeDetails resource info into the domain model, using
 * empty strings for missing values. A null input yields null, not an empty object.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.SafeDetailsApiModel
import kz.talrevia.tariff.impl.domain.model.SafeDetails
import kz.zalvafen.core.domain.formatter.Mapper

class ResourceInfoApiModelMapper :
    Mapper<SafeDetailsApiModel.ResourceInfo?, SafeDetails.ResourceInfo?>() {

    override fun map(from: SafeDetailsApiModel.ResourceInfo?): SafeDetails.ResourceInfo? {
        return from?.let { value ->
            SafeDetails.ResourceInfo(
                title = value.title.orEmpty(),
                subtitle = value.subtitle.orEmpty(),
                value = value.value.orEmpty()
            )
        }
    }

}
