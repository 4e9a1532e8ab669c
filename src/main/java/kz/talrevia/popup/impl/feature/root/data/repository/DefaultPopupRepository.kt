/*
 * Loads popups for the stored phone number. It reads the msisdn from shared preferences, passes it
 * to the network data source, and maps the response to domain popups.
 */
package kz.talrevia.popup.impl.feature.root.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import kz.talrevia.core.common.SharedPrefRepository
import kz.talrevia.popup.api.feature.root.domain.models.Popup
import kz.talrevia.popup.api.feature.root.domain.repository.PopupRepository
import kz.talrevia.popup.impl.feature.root.data.mapper.PopupsApiMapper
import kz.talrevia.popup.impl.feature.root.data.source.PopupNetworkDataSource

internal class DefaultPopupRepository(
    private val popupNetworkDataSource: PopupNetworkDataSource,
    private val sharedPrefRepository: SharedPrefRepository,
    private val popupsApiMapper: PopupsApiMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PopupRepository {
    /**
     * A missing msisdn is still sent, as an empty string. Exceptions from the data source or the
     * mapper reach the caller.
     */
    override suspend fun getPopups(): List<Popup> {
        return popupsApiMapper.map(
            popupNetworkDataSource.getPopups(sharedPrefRepository.getMsisdnNumber().orEmpty())
        )
    }
}
