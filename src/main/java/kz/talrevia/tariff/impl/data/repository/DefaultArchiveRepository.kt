/*
 * Loads archived tariffs by asking the remote source for a response and turning it into domain
 * tariffs through the mapper. Nothing is cached between calls.
 */
package kz.talrevia.tariff.impl.data.repository

import kz.talrevia.tariff.impl.data.mapper.ArchivedTariffsApiModelMapper
import kz.talrevia.tariff.impl.data.source.remote.ArchiveNetworkDataSource
import kz.talrevia.tariff.impl.domain.model.ArchivedTariff
import kz.talrevia.tariff.impl.domain.repository.ArchiveRepository

internal class DefaultArchiveRepository(
    private val archiveNetworkDataSource: ArchiveNetworkDataSource,
    private val archivedTariffsApiModelMapper: ArchivedTariffsApiModelMapper
) : ArchiveRepository {
    override suspend fun getArchivedTariffs(): List<ArchivedTariff> {
        // A failure in the network call reaches the caller unchanged, since nothing here catches
        // it.
        val response = archiveNetworkDataSource.getArchivedTariffs()
        return archivedTariffsApiModelMapper.map(response)
    }
}
