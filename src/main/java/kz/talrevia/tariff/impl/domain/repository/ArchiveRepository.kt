/*
 * Suspending source of archived tariffs, returned as a plain list.
 */
package kz.talrevia.tariff.impl.domain.repository

import kz.talrevia.tariff.impl.domain.model.ArchivedTariff

interface ArchiveRepository {
    suspend fun getArchivedTariffs(): List<ArchivedTariff>
}
