/*
 * Implements the entrance repository by calling two network data sources and turning their
 * responses into results. Page info and router binding go through the router data source. Login
 * goes through a separate login data source and sends the header value given at construction as
 * basicAuthValue. No state is kept between calls, so the methods can be called in any order.
 */
package kz.zalvafen.fmc.router.impl.data.repository

import kz.zalvafen.fmc.router.impl.data.mapper.EntranceInfoApiModelMapper
import kz.zalvafen.fmc.router.impl.data.mapper.RouterAuthApiModelMapper
import kz.zalvafen.fmc.router.impl.data.model.BindingRouterApiModelRequest
import kz.zalvafen.fmc.router.impl.data.model.RouterAuthApiModelRequest
import kz.zalvafen.fmc.router.impl.data.source.LoginByRouterNetworkDataSource
import kz.zalvafen.fmc.router.impl.data.source.RouterNetworkDataSource
import kz.zalvafen.fmc.router.impl.domain.model.EntranceInfo
import kz.zalvafen.fmc.router.impl.domain.model.RouterAuth
import kz.zalvafen.fmc.router.impl.domain.repository.EntranceRepository

/**
 * Fixed grant type for every login request built below, where the credentials are the router
 * MSISDN and its Wi-Fi key.
 */
private const val GRANT_TYPE_WIFI_PASSWORD = "wifi_password"

internal class DefaultEntranceRepository(
    private val loginByRouterNetworkDataSource: LoginByRouterNetworkDataSource,
    private val routerNetworkDataSource: RouterNetworkDataSource,
    private val basicAuthValue: String,
    private val entranceInfoApiModelMapper: EntranceInfoApiModelMapper,
    private val routerAuthApiModelMapper: RouterAuthApiModelMapper,
) : EntranceRepository {

    /**
     * Passes type and the optional mbbModel straight through, so a null mbbModel reaches the data
     * source as null, then maps the response to EntranceInfo.
     */
    override suspend fun getEntrancePageInfo(type: String, mbbModel: String?): EntranceInfo {
        val data = routerNetworkDataSource.getEntrancePageInfo(type = type, mbbModel = mbbModel)
        return entranceInfoApiModelMapper.map(data)
    }

    /**
     * Sends the router MSISDN as username and the Wi-Fi key as password, then maps the response to
     * RouterAuth; nothing is caught here, so a failing call propagates to the caller.
     */
    override suspend fun loginByRouterMsisdn(routerMsisdn: String, wiFiKey: String): RouterAuth {
        val response = loginByRouterNetworkDataSource.loginByRouterMsisdn(
            body = RouterAuthApiModelRequest(
                username = routerMsisdn,
                password = wiFiKey,
                grantType = GRANT_TYPE_WIFI_PASSWORD,
            ),
            basicHeader = basicAuthValue,
        )
        return routerAuthApiModelMapper.map(response)
    }

    /**
     * Binds the router to the phone and returns only the title from the response, not a mapped
     * domain model.
     */
    override suspend fun bindRouter(routerMsisdn: String, wiFiKey: String): String {
        val response = routerNetworkDataSource.bindWifiRouterToPhone(
            body = BindingRouterApiModelRequest(
                msisdn = routerMsisdn,
                wiFiKey = wiFiKey,
            ),
        )
        // A missing data block or a null title both give an empty string, so the result is never
        // null; for example, data = null returns "".
        return response.data?.title.orEmpty()
    }
}
