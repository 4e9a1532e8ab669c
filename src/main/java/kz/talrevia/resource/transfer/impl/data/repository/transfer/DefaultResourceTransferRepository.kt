/*
 * Sends a resource transfer built from the caller's amount, recipient and resource type plus the
 * session's own number, then maps the reply to a success page. The cancel info from that page is
 * kept in memory. getNotExpiredLastCancelInfo returns it only while its time is still ahead of the
 * clock, so it yields null until a transfer has succeeded on this instance.
 */
package kz.talrevia.resource.transfer.impl.data.repository.transfer

import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.talrevia.resource.transfer.api.domain.model.resource.ResourceType
import kz.talrevia.resource.transfer.impl.data.mapper.success.ResourceTransferSuccessPageApiModelMapper
import kz.talrevia.resource.transfer.impl.data.mapper.transfer.ResourceTransferPageInfoApiModelMapper
import kz.talrevia.resource.transfer.impl.data.model.success.CancelCodeApiModelRequest
import kz.talrevia.resource.transfer.impl.data.model.transfer.ResourceTransferRequestApiModel
import kz.talrevia.resource.transfer.impl.data.source.remote.ResourceTransferNetworkDataSource
import kz.talrevia.resource.transfer.impl.domain.model.success.CancelInfo
import kz.talrevia.resource.transfer.impl.domain.model.success.ResourceTransferSuccessPage
import kz.talrevia.resource.transfer.impl.domain.model.transfer.ResourceTransferPageInfo
import kz.talrevia.resource.transfer.impl.domain.repository.transfer.ResourceTransferRepository
import kz.zalvafen.core.api.error.DefaultBaseErrorMapper
import kz.zalvafen.core.domain.repository.UserSessionRepository
import retrofit2.HttpException

class DefaultResourceTransferRepository(
    private val resourceTransferNetworkDataSource: ResourceTransferNetworkDataSource,
    private val resourceTransferPageInfoApiModelMapper: ResourceTransferPageInfoApiModelMapper,
    private val resourceTransferSuccessPageApiModelMapper: ResourceTransferSuccessPageApiModelMapper,
    private val userSessionRepository: UserSessionRepository
) : ResourceTransferRepository {

    /**
     * This is written only after a transfer reply is mapped, so a failed transfer keeps the
     * previous value. When transfers overlap, the last set wins.
     */
    private val lastCancelInfo = AtomicReference<CancelInfo?>(null)


    override suspend fun getPageInfo(): ResourceTransferPageInfo {
        return resourceTransferNetworkDataSource.getTransferPageInfo()
            .let(resourceTransferPageInfoApiModelMapper::map)
    }

    override suspend fun transferResource(
        value: Double,
        recipientMsisdn: String,
        selectedResourceType: ResourceType
    ): ResourceTransferSuccessPage {
        // Suspends while the session number is read on the IO dispatcher.
        val currentMsisdn = withContext(Dispatchers.IO) {
            userSessionRepository.getMsisdnNumber()
        }
        return ResourceTransferRequestApiModel(
            amount = value,
            msisdn = currentMsisdn,
            msisdnRecipient = recipientMsisdn,
            resourceType = selectedResourceType.billingName
        ).let { model ->
            // A refusal reaches the screen as the ApiError that it reads (the server's message or sheet).
            try {
                resourceTransferNetworkDataSource.transferResource(model)
            } catch (e: HttpException) {
                // Only HttpException is converted here. Other failures from the call, and any from
                // the mapper below, reach the caller unchanged.
                throw DefaultBaseErrorMapper().map(e)
            }
                .let(resourceTransferSuccessPageApiModelMapper::map)
                .also { page ->
                    lastCancelInfo.set(page.cancelInfo)
                }
        }
    }

    override suspend fun getNotExpiredLastCancelInfo(): CancelInfo? {
        val cancelInfo = lastCancelInfo.get()
        if (cancelInfo != null) {
            val expirationTime = cancelInfo.time
            val now = LocalDateTime.now()
            // The comparison is strict: with a time of 12:00:05 the info is returned at 12:00:00
            // but not at 12:00:05. An expired entry stays stored and keeps yielding null.
            if (expirationTime > now)
                return cancelInfo
        }
        return null
    }

    /**
     * This does not clear lastCancelInfo, so the same info stays available until its time passes.
     */
    override suspend fun cancelTransfer(cancelCode: String) {
        resourceTransferNetworkDataSource.cancelTransfer(CancelCodeApiModelRequest(cancelCode))
    }

}
