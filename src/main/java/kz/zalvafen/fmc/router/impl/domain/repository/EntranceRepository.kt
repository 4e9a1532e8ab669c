/*
 * Suspend contract for the router entrance flow: fetching page info by type and optional model,
 * logging in with router MSISDN and Wi-Fi key, and binding a router.
 */
package kz.zalvafen.fmc.router.impl.domain.repository

import kz.zalvafen.fmc.router.impl.domain.model.EntranceInfo
import kz.zalvafen.fmc.router.impl.domain.model.RouterAuth

interface EntranceRepository {
    suspend fun getEntrancePageInfo(type: String, mbbModel: String?): EntranceInfo
    suspend fun loginByRouterMsisdn(routerMsisdn: String, wiFiKey: String): RouterAuth
    suspend fun bindRouter(routerMsisdn: String, wiFiKey: String): String
}
