/*
 * Serves tariff conditions for one tariff by querying the conditions network source either by page
 * type or by status. It then passes the raw result through one shared mapper, so both queries
 * yield the same TariffConditions model.
 */
package kz.talrevia.tariff.impl.data.repository

import kz.talrevia.tariff.impl.data.mapper.TariffConditionsApiModelMapper
import kz.talrevia.tariff.impl.data.source.remote.ConditionsNetworkDataSource
import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.talrevia.tariff.impl.domain.repository.TariffConditionsRepository

public class DefaultTariffConditionsRepository(
    private val conditionsNetworkDataSource: ConditionsNetworkDataSource,
    private val tariffConditionsApiModelMapper: TariffConditionsApiModelMapper
) : TariffConditionsRepository {

    override suspend fun getTariffConditionsByIdWithPageType(
        tariffId: String,
        pageType: String
    ): TariffConditions {
        return tariffConditionsApiModelMapper.map(
            from = conditionsNetworkDataSource.getTariffConditionsByIdWithPageType(
                tariffId = tariffId,
                pageType = pageType
            )
        )
    }

    /**
     * Despite the name, status is not fixed here; the caller's value is forwarded unchanged to the
     * data source's status query, and errors propagate uncaught.
     */
    override suspend fun getCurrentTariffConditions(tariffId: String, status: String): TariffConditions {
        return tariffConditionsApiModelMapper.map(
            from = conditionsNetworkDataSource.getTariffConditionsByIdWithStatus(
                tariffId = tariffId,
                status = status
            )
        )
    }

}
