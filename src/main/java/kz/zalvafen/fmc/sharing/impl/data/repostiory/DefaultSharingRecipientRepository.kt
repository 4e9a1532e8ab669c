/*
 * Implements the recipient side of sharing by calling a network data source with path segments
 * from a URL path provider and mapping each response to a domain value. The page load sends only
 * the operator segment and routes any failure through an error handler. The three donor actions
 * send version and operator segments plus the donor number, and map the result to a String. No
 * state is held between calls.
 */
package kz.zalvafen.fmc.sharing.impl.data.repostiory

import kz.zalvafen.fmc.sharing.impl.data.error.SharingResourcesRecipientApiErrorHandler
import kz.zalvafen.fmc.sharing.impl.data.mapper.recipient.SharingRecipientApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.recipient.SharingResultApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.provider.SharingUrlPathProvider
import kz.zalvafen.fmc.sharing.impl.data.source.remote.SharingRecipientNetworkDataSource
import kz.zalvafen.fmc.sharing.impl.domain.model.recipient.SharingRecipient
import kz.zalvafen.fmc.sharing.impl.domain.repository.SharingRecipientRepository

class DefaultSharingRecipientRepository(
    private val sharingRecipientNetworkDataSource: SharingRecipientNetworkDataSource,
    private val sharingRecipientApiModelMapper: SharingRecipientApiModelMapper,
    private val sharingResultApiModelMapper: SharingResultApiModelMapper,
    private val sharingResourcesRecipientApiErrorHandler: SharingResourcesRecipientApiErrorHandler,
    private val sharingUrlPathProvider: SharingUrlPathProvider,
) : SharingRecipientRepository {

    override suspend fun getRecipientPage(): SharingRecipient {
        return try {
            val operator = sharingUrlPathProvider.getOperatorPath()
            val model = sharingRecipientNetworkDataSource.getRecipientPage(operator)
            // Only the response's data field is mapped, so the rest of the wrapper is dropped.
            sharingRecipientApiModelMapper.map(model.data)
        } catch (throwable: Throwable) {
            // The handler returns the throwable to raise, so callers see its translated error
            // instead of the original one.
            throw sharingResourcesRecipientApiErrorHandler.handle(throwable)
        }
    }

    /**
     * There is no try/catch here, so network and mapping exceptions reach the caller unchanged,
     * unlike in getRecipientPage.
     */
    override suspend fun deleteDonor(donorMsisdn: String): String {
        return sharingResultApiModelMapper.map(
            sharingRecipientNetworkDataSource.deleteDonor(
                version = sharingUrlPathProvider.getVersionPath(),
                operator = sharingUrlPathProvider.getOperatorPath(),
                donorMsisdn = donorMsisdn,
            )
        )
    }

    /**
     * Same request shape as deleteDonor; only the data source call differs.
     */
    override suspend fun rejectInvitation(donorMsisdn: String): String {
        return sharingResultApiModelMapper.map(
            sharingRecipientNetworkDataSource.rejectInvitation(
                version = sharingUrlPathProvider.getVersionPath(),
                operator = sharingUrlPathProvider.getOperatorPath(),
                donorMsisdn = donorMsisdn,
            )
        )
    }

    /**
     * Both path segments are read again on every call, so a provider change applies to the next
     * request.
     */
    override suspend fun acceptInvitation(donorMsisdn: String): String {
        return sharingResultApiModelMapper.map(
            sharingRecipientNetworkDataSource.acceptInvitation(
                version = sharingUrlPathProvider.getVersionPath(),
                operator = sharingUrlPathProvider.getOperatorPath(),
                donorMsisdn = donorMsisdn,
            )
        )
    }
}
