/*
 * Suspending calls that connect a tariff, either by id alone or with chosen constructor options,
 * each returning a TariffSuccessPage.
 */
package kz.talrevia.tariff.impl.domain.repository

import kz.talrevia.tariff.impl.domain.model.success.TariffSuccessPage

interface TariffConnectionRepository {
    suspend fun connectTariffById(tariffId: String): TariffSuccessPage
    suspend fun connectConstructor(tariffId: String, options: List<String>, changeNow: Boolean): TariffSuccessPage
}
