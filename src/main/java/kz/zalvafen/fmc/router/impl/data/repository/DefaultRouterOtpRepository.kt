/*
 * Builds request bodies for the router one-time-code flow, sends them through
 * RouterOtpNetworkDataSource and turns each API response into a domain result with the matching
 * mapper. The two suspend methods share no state beyond the injected collaborators, and neither
 * calls the other. Nothing is caught here, so network or parsing failures from the data source
 * reach the caller unchanged.
 */
package kz.zalvafen.fmc.router.impl.data.repository

import kz.zalvafen.fmc.router.impl.data.mapper.MultiAccountAddRouterSendOtpApiModelMapper
import kz.zalvafen.fmc.router.impl.data.mapper.MultiAccountAddRouterVerifyOtpApiModelMapper
import kz.zalvafen.fmc.router.impl.data.model.MultiAccountAddRouterSendOtpApiModelRequest
import kz.zalvafen.fmc.router.impl.data.model.MultiAccountAddRouterVerifyOtpApiModelRequest
import kz.zalvafen.fmc.router.impl.data.source.RouterOtpNetworkDataSource
import kz.zalvafen.fmc.router.impl.domain.model.MultiAccountAddRouterSendOtpResult
import kz.zalvafen.fmc.router.impl.domain.model.MultiAccountAddRouterVerifyOtpResult
import kz.zalvafen.fmc.router.impl.domain.repository.RouterOtpRepository

internal class DefaultRouterOtpRepository(
    private val routerOtpNetworkDataSource: RouterOtpNetworkDataSource,
    private val multiAccountAddRouterSendOtpApiModelMapper: MultiAccountAddRouterSendOtpApiModelMapper,
    private val multiAccountAddRouterVerifyOtpApiModelMapper: MultiAccountAddRouterVerifyOtpApiModelMapper,
) : RouterOtpRepository {

    override suspend fun sendMultiAccountAddRouterOtp(msisdn: String): MultiAccountAddRouterSendOtpResult {
        // The msisdn goes into the body exactly as given, with no validation or normalisation on
        // this side.
        val request = MultiAccountAddRouterSendOtpApiModelRequest(
            msisdn = msisdn,
        )

        val apiModel = routerOtpNetworkDataSource.sendMultiAccountAddRouterOtp(
            body = request,
        )

        return multiAccountAddRouterSendOtpApiModelMapper.map(
            from = apiModel,
        )
    }

    /**
     * Both msisdn and otp are passed through as given, and no format check happens before the
     * request is sent.
     */
    override suspend fun verifyMultiAccountAddRouterOtp(
        msisdn: String,
        otp: String,
    ): MultiAccountAddRouterVerifyOtpResult {
        val request = MultiAccountAddRouterVerifyOtpApiModelRequest(
            msisdn = msisdn,
            otp = otp,
        )

        val apiModel = routerOtpNetworkDataSource.sendMultiAccountAddRouterVerifyOtp(
            body = request,
        )

        return multiAccountAddRouterVerifyOtpApiModelMapper.map(
            from = apiModel,
        )
    }
}
