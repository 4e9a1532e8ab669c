/*
 * Supplies tariff cards for the external repository contract. It fetches the wrapped API response
 * over the network and converts it to domain models with the mapper.
 */
package kz.talrevia.tariff.impl.card.data.repository

import kz.talrevia.tariff.api.card.domain.model.TariffCard
import kz.talrevia.tariff.api.card.domain.repository.ExternalTariffCardRepository
import kz.talrevia.tariff.impl.card.data.mapper.TariffCardApiModelMapper
import kz.talrevia.tariff.impl.card.data.source.TariffCardNetworkDataSource

internal class DefaultTariffCardRepository(
    private val tariffCardNetworkDataSource: TariffCardNetworkDataSource,
    private val tariffCardApiModelMapper: TariffCardApiModelMapper
) : ExternalTariffCardRepository {

    // region Override
    override suspend fun getTariffCards(): List<TariffCard> {
        // The whole DataApiModel envelope goes to the mapper, so unwrapping happens there;
        // exceptions from the network call propagate to the caller.
        return tariffCardApiModelMapper.map(tariffCardNetworkDataSource.getTariffCards())
    }
    // endregion
}
