/*
 * Builds the donor side of sharing on top of the network data source, and adds the subscriber's
 * own number from shared preferences to every request. getDonorPage turns the API page model into
 * a domain SharingDonor through the mapper. The three recipient actions build the same request
 * from the stored number and the recipient's number, and return only the processing result title.
 * No state is kept here, so each call reads the stored number again when it runs.
 */
package kz.talrevia.sharing.impl.donor.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kz.talrevia.core.common.SharedPrefRepository
import kz.talrevia.sharing.impl.donor.data.mapper.SharingDonorApiModelMapper
import kz.talrevia.sharing.impl.donor.data.model.SharingRecipientApiModelRequest
import kz.talrevia.sharing.impl.donor.data.source.SharingDonorNetworkDataSource
import kz.talrevia.sharing.impl.donor.domain.model.SharingDonor
import kz.talrevia.sharing.impl.donor.domain.repository.SharingDonorRepository

class DefaultSharingDonorRepository(
    private val sharingDonorNetworkDataSource: SharingDonorNetworkDataSource,
    private val sharedPrefRepository: SharedPrefRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val sharingDonorApiModelMapper: SharingDonorApiModelMapper
): SharingDonorRepository{

    override suspend fun getDonorPage(): SharingDonor{
        // The preference read and the network call both run on ioDispatcher. Exceptions from the
        // data source or the mapper are not caught here, so they reach the caller.
        return withContext(ioDispatcher){
            val apiResult = sharingDonorNetworkDataSource.getDonorPage(
                msisdn = sharedPrefRepository.getMsisdnNumber() ?: ""
            )
            return@withContext sharingDonorApiModelMapper.map(apiResult)
        }
    }



    override suspend fun deleteRecipient(recipientMsisdn: String): String{
        return withContext(ioDispatcher){
            // If the processingResult or its title is null, this returns an empty string, so the
            // caller cannot tell a missing title from an empty one.
            sharingDonorNetworkDataSource.deleteRecipient(
                params = SharingRecipientApiModelRequest(
                    msisdn = sharedPrefRepository.getMsisdnNumber() ?: "",
                    recipientMsisdn = recipientMsisdn
                )
            ).processingResult?.title ?: ""
        }
    }

    override suspend fun sendRecipientInvitation(recipientMsisdn: String): String{
        return withContext(ioDispatcher){
            // This works like deleteRecipient, but it sends the same request body to the
            // send-invitation endpoint instead.
            sharingDonorNetworkDataSource.sendInvitation(
                params = SharingRecipientApiModelRequest(
                    msisdn = sharedPrefRepository.getMsisdnNumber() ?: "",
                    recipientMsisdn = recipientMsisdn
                )
            ).processingResult?.title ?: ""
        }
    }

    override suspend fun withdrawRecipientInvitation(recipientMsisdn: String): String{
        return withContext(ioDispatcher){
            // This has the same request and empty-string fallback as the other two actions, and it
            // sends to the withdraw-invitation endpoint.
            sharingDonorNetworkDataSource.withdrawInvitation(
                params = SharingRecipientApiModelRequest(
                    msisdn = sharedPrefRepository.getMsisdnNumber() ?: "",
                    recipientMsisdn = recipientMsisdn
                )
            ).processingResult?.title ?: ""
        }
    }
}
