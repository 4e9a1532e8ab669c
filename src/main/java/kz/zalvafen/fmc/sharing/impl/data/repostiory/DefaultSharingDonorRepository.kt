/*
 * Fetches and updates donor-side sharing data through the network data source and returns domain
 * models or plain message strings. Each request reads its version and operator path segments from
 * the URL path provider on every call, so a change in the provider affects the next request. Each
 * response's payload goes to a dedicated mapper. Only the invitation send routes failures through
 * the error handler; the other methods let exceptions propagate unchanged.
 */
package kz.zalvafen.fmc.sharing.impl.data.repostiory

import kz.zalvafen.fmc.sharing.impl.data.error.SharingDonorApiErrorHandler
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.ClientStatusApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.SharingDonorApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.SharingRecipientInvitationResultApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.recipient.edit.RecipientEditNamePageApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.recipient.SharingResultApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.recipient.edit.RecipientNameApiModelRequest
import kz.zalvafen.fmc.sharing.impl.data.provider.SharingUrlPathProvider
import kz.zalvafen.fmc.sharing.impl.data.source.remote.SharingDonorNetworkDataSource
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.ClientStatus
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SharingDonor
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SharingRecipientInvitationResult
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.recipient.edit.RecipientEditNamePage
import kz.zalvafen.fmc.sharing.impl.domain.repository.SharingDonorRepository

/**
 * Holds no state beyond its injected collaborators, so calls are independent and can run in any
 * order.
 */
internal class DefaultSharingDonorRepository(
    private val sharingDonorNetworkDataSource: SharingDonorNetworkDataSource,
    private val sharingDonorApiModelMapper: SharingDonorApiModelMapper,
    private val clientStatusApiModelMapper: ClientStatusApiModelMapper,
    private val sharingResultApiModelMapper: SharingResultApiModelMapper,
    private val sharingRecipientInvitationResultApiModelMapper: SharingRecipientInvitationResultApiModelMapper,
    private val recipientEditNamePageApiModelMapper: RecipientEditNamePageApiModelMapper,
    private val sharingDonorApiErrorHandler: SharingDonorApiErrorHandler,
    private val sharingUrlPathProvider: SharingUrlPathProvider
) : SharingDonorRepository {

    /**
     * The response's data field goes straight to the donor mapper, with no null fallback here.
     */
    override suspend fun getDonorPage(): SharingDonor {
        return sharingDonorNetworkDataSource.getDonorPage(
            operator = sharingUrlPathProvider.getOperatorPath(),
            version = sharingUrlPathProvider.getVersionPath()
        ).data
            .let(sharingDonorApiModelMapper::map)
    }

    /**
     * The arguments are named, so listing version before operator does not change which value each
     * parameter receives.
     */
    override suspend fun getClientStatus(): ClientStatus {
        return sharingDonorNetworkDataSource.getClientStatus(
            version = sharingUrlPathProvider.getVersionPath(),
            operator = sharingUrlPathProvider.getOperatorPath()
        ).data
            .let(clientStatusApiModelMapper::map)
    }

    /**
     * Returns the message from the response payload, or an empty string when either the payload or
     * its message is null, so callers never receive null.
     */
    override suspend fun cancelInvitation(msisdn: String): String {
        return sharingDonorNetworkDataSource.cancelInvitation(
            version = sharingUrlPathProvider.getVersionPath(),
            operator = sharingUrlPathProvider.getOperatorPath(),
            recipientMsisdn = msisdn,
        ).data?.message ?: ""
    }

    /**
     * Unlike the other reads, the whole response goes to the result mapper rather than its data
     * field.
     */
    override suspend fun deleteRecipient(recipientMsisdn: String): String {
        return sharingDonorNetworkDataSource.deleteRecipient(
            version = sharingUrlPathProvider.getVersionPath(),
            operator = sharingUrlPathProvider.getOperatorPath(),
            recipientMsisdn = recipientMsisdn,
        ).let(sharingResultApiModelMapper::map)
    }

    override suspend fun sendRecipientInvitation(
        recipientMsisdn: String,
        recipientName: String?
    ): SharingRecipientInvitationResult {
        // Both the request and the mapping sit inside the try, so a failure in either reaches the
        // error handler.
        return try {
            sharingRecipientInvitationResultApiModelMapper.map(
                sharingDonorNetworkDataSource.sendInvitation(
                    version = sharingUrlPathProvider.getVersionPath(true),
                    operator = sharingUrlPathProvider.getOperatorPath(),
                    recipientMsisdn = recipientMsisdn,
                    name = RecipientNameApiModelRequest(
                        recipientName = recipientName ?: ""
                    )
                )
            )
        } catch (e: Exception) {
            // The handler turns the caught exception into the throwable that is thrown here. The
            // catch also covers coroutine CancellationException, which reaches the handler like
            // any other exception.
            throw sharingDonorApiErrorHandler.handle(e)
        }
    }

    /**
     * The edit-name page is looked up by MSISDN, while saving the name uses a separate recipient
     * ID.
     */
    override suspend fun getEditNamePage(recipientMsisdn: String): RecipientEditNamePage {
        return sharingDonorNetworkDataSource.getRecipientEditNamePage(
            version = sharingUrlPathProvider.getVersionPath(),
            operator = sharingUrlPathProvider.getOperatorPath(),
            recipientMsisdn = recipientMsisdn,
        ).data
            .let(recipientEditNamePageApiModelMapper::map)
    }

    /**
     * Follows the same message-or-empty-string fallback as cancelInvitation.
     */
    override suspend fun saveRecipientName(recipientId: String, name: String): String {
        return sharingDonorNetworkDataSource.saveRecipientName(
            version = sharingUrlPathProvider.getVersionPath(),
            operator = sharingUrlPathProvider.getOperatorPath(),
            recipientId = recipientId,
            name = RecipientNameApiModelRequest(
                recipientName = name
            )
        ).data?.message ?: ""
    }

}
