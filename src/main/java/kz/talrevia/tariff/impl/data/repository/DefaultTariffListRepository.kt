/*
 * Loads the available tariffs from the network source and maps the response into an
 * AvailableTariffs domain model; errors from the call are not caught or wrapped here.
 */
package kz.talrevia.tariff.impl.data.repository

import kz.talrevia.tariff.impl.data.mapper.AvailableTariffsApiModelMapper
import kz.talrevia.tariff.impl.data.source.remote.TariffListNetworkDataSource
import kz.talrevia.tariff.impl.domain.model.AvailableTariffs
import kz.talrevia.tariff.impl.domain.repository.TariffListRepository

public class DefaultTariffListRepository(
    private val tariffListNetworkDataSource: TariffListNetworkDataSource,
    private val availableTariffsApiModelMapper: AvailableTariffsApiModelMapper,
) : TariffListRepository {

    override suspend fun getAvailableTariffs(): AvailableTariffs {
        return availableTariffsApiModelMapper.map(tariffListNetworkDataSource.getAvailableTariffs())
    }
}
