/*
 * Two suspending lookups of one tariff's conditions, one selected by a status string and one by a
 * page type string.
 */
package kz.talrevia.tariff.impl.domain.repository

import kz.talrevia.tariff.impl.domain.model.TariffConditions

interface TariffConditionsRepository {
    suspend fun getCurrentTariffConditions(tariffId: String, status: String): TariffConditions
    suspend fun getTariffConditionsByIdWithPageType(tariffId: String, pageType: String): TariffConditions
}
