package kz.zalvafen.agreements.impl.data.repository

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kz.zalvafen.agreements.api.domain.model.AgreedStatus
import kz.zalvafen.agreements.api.domain.model.StatusCode
import kz.zalvafen.agreements.api.domain.repository.AgreementsRepository
import kz.zalvafen.agreements.impl.data.mapper.AgreedStatusApiMapper
import kz.zalvafen.agreements.impl.data.model.AgreedStatusApiModel
import kz.zalvafen.agreements.impl.data.model.UpdateAgreedStatusApiModel
import kz.zalvafen.agreements.impl.data.source.local.AgreementsPreferences
import kz.zalvafen.agreements.impl.data.source.remote.AgreementsNetworkDataSource
import kz.zalvafen.core.api.extension.getBodyOrThrow
import kz.zalvafen.core.api.model.DataApiModel

internal class DefaultAgreementsRepository(
    private val agreementsNetworkDataSource: AgreementsNetworkDataSource,
    private val agreedStatusApiMapper: AgreedStatusApiMapper,
    private val agreementsPreferences: AgreementsPreferences,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AgreementsRepository {

    /**
     * Holds one status per code for this repository's lifetime; entries are cleared only by a
     * forced fetch.
     */
    private val cachedAgreedStatuses = ConcurrentHashMap<StatusCode, AgreedStatus>()

    /**
     * A forced call drops only this code's entry before refetching. putIfAbsent keeps whichever
     * result was stored first, so concurrent misses return the same cached instance.
     */
    override suspend fun getAgreedStatus(statusCode: StatusCode, force: Boolean): AgreedStatus {
        // reset cache for a specific status
        if (force) cachedAgreedStatuses.remove(statusCode)
        // get a cached status
        val cachedAgreedStatus = cachedAgreedStatuses[statusCode]
        // return a cached status if it exists
        if (cachedAgreedStatus != null) return cachedAgreedStatus
        // add request to get a status for a specific code
        val response = agreementsNetworkDataSource.getStatus(statusCode.value)
        // save the agreement status if the user agreed them
        markAgreedStatus(statusCode = statusCode, response = response)
        // map response and return agreed status
        val newAgreedStatus = agreedStatusApiMapper.map(response)
        // put status to cache
        return cachedAgreedStatuses.putIfAbsent(statusCode, newAgreedStatus) ?: newAgreedStatus
    }

    /**
     * Only a successful agreement is saved locally; revoking never clears the stored flag, and the
     * in-memory cache is left unchanged until a forced fetch.
     */
    override suspend fun updateAgreedStatus(statusCode: StatusCode, agreedStatus: Boolean) {
        val response = agreementsNetworkDataSource.updateStatus(
            code = statusCode.value,
            body = UpdateAgreedStatusApiModel(
                status = agreedStatus
            )
        )
        // save the agreement status if the request is successful
        if (agreedStatus && response.isSuccessful) markAgreedStatus(statusCode)
        // handle response
        if (!response.isSuccessful) response.getBodyOrThrow()
    }

    /**
     * Preferences only ever record agreement, so a stored true short-circuits; otherwise the
     * in-memory cache or the network decides.
     */
    override suspend fun isAgreed(statusCode: StatusCode): Boolean {
        val cachedIsAgreed = withContext(ioDispatcher) {
            agreementsPreferences.isCurrentUserAgreedStatus(statusCode)
        }
        // return if the current user has agreed the status before
        if (cachedIsAgreed) return true
        // get status from cache or remote
        val status = getAgreedStatus(statusCode = statusCode)
        // return the result
        return status.agreedStatus
    }

    private suspend fun markAgreedStatus(statusCode: StatusCode, response: DataApiModel<AgreedStatusApiModel>) {
        // Null data or a false flag records nothing.
        if (response.data?.agreedStatus == true) markAgreedStatus(statusCode)
    }

    private suspend fun markAgreedStatus(statusCode: StatusCode) {
        withContext(ioDispatcher) {
            agreementsPreferences.setCurrentUserAgreedStatus(statusCode)
        }
    }
}
