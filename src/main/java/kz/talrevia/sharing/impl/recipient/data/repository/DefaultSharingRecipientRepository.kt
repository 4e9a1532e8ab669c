/*
 * Runs each recipient-side sharing request on the injected IO dispatcher and adds the subscriber
 * msisdn read from shared preferences. The page request passes its network model through the
 * mapper to produce a domain model. The three donor actions build a request pairing the stored
 * msisdn with the given donor msisdn and return only the server's message text. No try/catch is
 * used, so network or mapping errors reach the caller.
 */
package kz.talrevia.sharing.impl.recipient.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kz.talrevia.core.common.SharedPrefRepository
import kz.talrevia.sharing.impl.recipient.data.mapper.SharingRecipientApiModelMapper
import kz.talrevia.sharing.impl.recipient.data.model.SharingDonorApiModelRequest
import kz.talrevia.sharing.impl.recipient.data.source.SharingRecipientNetworkDataSource
import kz.talrevia.sharing.impl.recipient.domain.model.SharingRecipientDataModel
import kz.talrevia.sharing.impl.recipient.domain.repository.SharingRecipientRepository

internal class DefaultSharingRecipientRepository(
    private val sharingRecipientNetworkDataSource: SharingRecipientNetworkDataSource,
    private val sharedPrefRepository: SharedPrefRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val sharingRecipientApiModelMapper: SharingRecipientApiModelMapper
): SharingRecipientRepository {

    override suspend fun getRecipientPage(): SharingRecipientDataModel {
        // The preference read, the network call and the mapping all run inside this block on the
        // IO dispatcher, not on the caller's dispatcher.
        return withContext(ioDispatcher) {
            sharingRecipientApiModelMapper.map(
                sharingRecipientNetworkDataSource.getRecipientPage(
                    msisdn = sharedPrefRepository.msisdnNumber.orEmpty()
                )
            )
        }
    }

    override suspend fun deleteDonor(donorMsisdn: String): String {
        return withContext(ioDispatcher) {
            sharingRecipientNetworkDataSource.deleteDonor(
                params = SharingDonorApiModelRequest(
                    msisdn = sharedPrefRepository.msisdnNumber.orEmpty(),
                    donorMsisdn = donorMsisdn
                )
            ).message.orEmpty()
        }
    }

    override suspend fun rejectInvitation(donorMsisdn: String): String {
        return withContext(ioDispatcher) {
            // Uses the same request shape as deleteDonor; only the endpoint differs.
            sharingRecipientNetworkDataSource.rejectInvitation(
                params = SharingDonorApiModelRequest(
                    msisdn = sharedPrefRepository.msisdnNumber.orEmpty(),
                    donorMsisdn = donorMsisdn
                )
            ).message.orEmpty()
        }
    }

    override suspend fun acceptInvitation(donorMsisdn: String): String {
        return withContext(ioDispatcher) {
            // Same pattern again; the returned message is the only result passed back.
            sharingRecipientNetworkDataSource.acceptInvitation(
                params = SharingDonorApiModelRequest(
                    msisdn = sharedPrefRepository.msisdnNumber.orEmpty(),
                    donorMsisdn = donorMsisdn
                )
            ).message.orEmpty()
        }
    }
}
