/*
 * Serves details and connection data, both parsed from one raw JSON string that is fetched from
 * the network and kept in memory. getDetails and getConnection both read that string through
 * getDetailsJson. A connection lookup therefore reuses whatever JSON was last fetched, and passing
 * force to getDetails clears it first.
 */
package kz.talrevia.alga.impl.data.repository.details

import java.util.concurrent.atomic.AtomicReference

import kz.talrevia.alga.impl.data.mapper.connection.AlgaConnectionApiModelMapper
import kz.talrevia.alga.impl.data.mapper.details.AlgaDetailsApiModelMapper
import kz.talrevia.alga.impl.data.source.remote.details.AlgaDetailsNetworkDataSource
import kz.talrevia.alga.impl.data.source.remote.details.JsonConverter
import kz.talrevia.alga.impl.domain.model.connection.AlgaConnection
import kz.talrevia.alga.impl.domain.model.detail.AlgaDetails
import kz.talrevia.alga.impl.domain.repository.detail.AlgaDetailsRepository
import kz.talrevia.alga.impl.domain.repository.fitness.AlgaFitnessRepository

internal class DefaultAlgaDetailsRepository(
    private val detailsNetworkDataSource: AlgaDetailsNetworkDataSource,
    private val detailsApiModelMapper: AlgaDetailsApiModelMapper,
    private val fitnessRepository: AlgaFitnessRepository,
    private val jsonConverter: JsonConverter,
    private val connectionApiModelMapper: AlgaConnectionApiModelMapper
) : AlgaDetailsRepository {

    /**
     * Holds the last fetched JSON body. Null means the next read must fetch again. Nothing clears
     * it except a forced getDetails.
     */
    private val detailsCache = AtomicReference<String?>(null)

    override suspend fun getDetails(
        force: Boolean
    ): AlgaDetails {
        if (force) detailsCache.set(null)
        return jsonConverter.toDetailApiModel(getDetailsJson()).let(detailsApiModelMapper::map)
    }

    override suspend fun isConnected(): Boolean {
        // Always forces a refresh, which also replaces the JSON that later getConnection calls
        // parse.
        return getDetails(true).isServiceConnected
    }

    override suspend fun getConnection(): AlgaConnection {
        return jsonConverter.toConnectionApiModel(getDetailsJson()).let(connectionApiModelMapper::map)
    }

    private suspend fun getDetailsJson(): String {
        // The permission state is read only when the cache is empty, so cached JSON reflects the
        // permission at fetch time.
        val detailsJson = detailsCache.get() ?: detailsNetworkDataSource
            .getDetails(fitnessRepository.isActivityRecognitionPermissionGranted())
            .string()
        detailsCache.set(detailsJson)
        return detailsJson
    }
}
