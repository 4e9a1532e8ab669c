/*
 * Converts a domain Tariff into the parcelable details model, which may come back null.
 */
package kz.zalvafen.tariff.api.presentation.mapper

import kz.zalvafen.tariff.api.domain.models.Tariff
import kz.zalvafen.tariff.api.presentation.models.TariffDetailsDvo

interface TariffMapper {
    fun mapToTariffDetailsDvo(from: Tariff): TariffDetailsDvo?
}
