/*
 * Converts a nullable list of API tariff resources into domain resources, one per input and in
 * order, filling missing strings with empty text and a missing percent with 0. A null list gives
 * an empty list.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.api.domain.model.TariffResource
import kz.talrevia.tariff.impl.data.model.TariffResourceApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class TariffResourceApiModelMapper : Mapper<List<TariffResourceApiModel>?, List<TariffResource>>() {
    override fun map(from: List<TariffResourceApiModel>?): List<TariffResource> {
        return from?.map {
            TariffResource(
                type = it.type?.uppercase()?.let {
                    // The type string is uppercased first. A string with no matching Type constant
                    // makes valueOf throw, and the exception is swallowed, so that resource
                    // becomes UNKNOWN rather than failing the whole list.
                    try { TariffResource.Type.valueOf(it) } catch (_: Throwable) { null }
                } ?: TariffResource.Type.UNKNOWN,
                remaining = it.remaining.orEmpty(),
                resourceName = it.resourceName.orEmpty(),
                remainPercent = it.remainPercent ?: 0,
                remainResource = it.remainResource.orEmpty(),
                iconInfinity = it.iconInfinity,
                value = it.value.orEmpty()
            )
        }.orEmpty()
    }
}
