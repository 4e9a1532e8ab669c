/*
 * Fetches the sharing banner for the stored phone number and maps the network model to the domain
 * model, all on the injected I/O dispatcher.
 */
package kz.talrevia.sharing.impl.common.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import kz.talrevia.core.common.SharedPrefRepository
import kz.talrevia.sharing.api.common.domain.model.SharingBannerInfo
import kz.talrevia.sharing.api.common.domain.repository.ExternalSharingCommonRepository
import kz.talrevia.sharing.impl.common.data.mapper.SharingBannerInfoApiModelMapper
import kz.talrevia.sharing.impl.common.data.source.SharingCommonNetworkDataSource

internal class DefaultSharingCommonRepository(

    private val ioDispatcher: CoroutineDispatcher,
    private val sharedPrefRepository: SharedPrefRepository,
    private val sharingCommonNetworkDataSource: SharingCommonNetworkDataSource,
    private val sharingBannerInfoApiModelMapper: SharingBannerInfoApiModelMapper

) : ExternalSharingCommonRepository {


    /**
     * Both the preference read and the network call run inside withContext, so callers on any
     * dispatcher suspend until the mapped banner returns.
     */
    override suspend fun getSharingBannerInfo(): SharingBannerInfo = withContext(ioDispatcher) {
        // A missing stored number becomes an empty string and is still sent.
        val msisdn = sharedPrefRepository.getMsisdnNumber().orEmpty()

        sharingBannerInfoApiModelMapper.map(
            sharingCommonNetworkDataSource.getSharingBanner(msisdn)
        )
    }
}
