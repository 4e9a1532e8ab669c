/*
 * Declares the suspending operations behind a resource transfer: loading page info, sending an
 * amount of a chosen resource type to a recipient number, and cancelling a transfer by its code.
 */
package kz.talrevia.resource.transfer.impl.domain.repository.transfer

import kz.talrevia.resource.transfer.api.domain.model.resource.ResourceType
import kz.talrevia.resource.transfer.impl.domain.model.success.CancelInfo
import kz.talrevia.resource.transfer.impl.domain.model.success.ResourceTransferSuccessPage
import kz.talrevia.resource.transfer.impl.domain.model.transfer.ResourceTransferPageInfo

internal interface ResourceTransferRepository {

    suspend fun getPageInfo(): ResourceTransferPageInfo

    suspend fun transferResource(
        value: Double,
        recipientMsisdn: String,
        selectedResourceType: ResourceType
    ): ResourceTransferSuccessPage

    suspend fun cancelTransfer(cancelCode: String)

    /**
     * A null result means there is no cancel info to offer.
     */
    suspend fun getNotExpiredLastCancelInfo(): CancelInfo?
}
