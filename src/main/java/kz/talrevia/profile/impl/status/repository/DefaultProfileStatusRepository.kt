/*
 * Fetches the profile status from the network source and converts it with the mapper into the
 * domain model behind ExternalProfileStatusRepository.
 */
package kz.talrevia.profile.impl.status.repository

import kz.talrevia.profile.api.status.domain.model.ProfileStatus
import kz.talrevia.profile.api.status.domain.repository.ExternalProfileStatusRepository
import kz.talrevia.profile.impl.status.mapper.ProfileStatusApiModelMapper
import kz.talrevia.profile.impl.status.source.ProfileStatusNetworkDataSource

internal class DefaultProfileStatusRepository(
    private val profileStatusNetworkDataSource: ProfileStatusNetworkDataSource,
    private val profileStatusApiModelMapper: ProfileStatusApiModelMapper
) : ExternalProfileStatusRepository {

    /**
     * Nothing is cached or retried: each call makes a new request, and any exception from that
     * request reaches the caller.
     */
    override suspend fun getProfileStatus(): ProfileStatus =
        profileStatusApiModelMapper.map(from = profileStatusNetworkDataSource.getProfileStatus())
}
