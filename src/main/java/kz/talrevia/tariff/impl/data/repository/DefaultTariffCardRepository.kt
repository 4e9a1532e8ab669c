/*
 * Implements the external tariff card repository by fetching cards from the network source and
 * converting the raw response into domain TariffCard objects through the mapper.
 */
package kz.talrevia.tariff.impl.data.repository

import kz.talrevia.tariff.api.domain.model.TariffCard
import kz.talrevia.tariff.api.domain.repository.ExternalTariffCardRepository
import kz.talrevia.tariff.impl.data.mapper.TariffCardApiModelMapper
import kz.talrevia.tariff.impl.data.source.remote.TariffCardNetworkDataSource

public class DefaultTariffCardRepository(
    private val tariffCardNetworkDataSource: TariffCardNetworkDataSource,
    private val tariffCardApiModelMapper: TariffCardApiModelMapper,
) : ExternalTariffCardRepository {

    override suspend fun getTariffCards(): List<TariffCard> {
        // Nothing is caught here, so any exception from the network call reaches the caller
        // unchanged.
        return tariffCardApiModelMapper.map(tariffCardNetworkDataSource.getTariffCards())
    }
}
