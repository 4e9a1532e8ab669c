/*
 * Implements TariffMapper by delegating details mapping to an injected TariffDetailsDvoMapper,
 * holding no state of its own.
 */
package kz.zalvafen.tariff.impl.presentation.mapper

import kz.zalvafen.tariff.api.domain.models.Tariff
import kz.zalvafen.tariff.api.presentation.mapper.TariffMapper
import kz.zalvafen.tariff.api.presentation.models.TariffDetailsDvo

class DefaultTariffMapper(
    private val tariffDetailsDvoMapper: TariffDetailsDvoMapper,
) : TariffMapper {

    /**
     * Passes the tariff straight through.
     */
    override fun mapToTariffDetailsDvo(from: Tariff): TariffDetailsDvo {
        return tariffDetailsDvoMapper.map(from = from)
    }

}
