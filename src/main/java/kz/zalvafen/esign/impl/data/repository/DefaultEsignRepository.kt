/*
 * Turns the e-signature endpoints into domain results: each method makes one remote call, unwraps
 * the nullable response envelope, and then either maps the payload or returns a link string.
 */
package kz.zalvafen.esign.impl.data.repository

import kz.zalvafen.esign.impl.data.mapper.EsignScreenApiModelMapper
import kz.zalvafen.esign.impl.data.mapper.ScreenApiModelMapper
import kz.zalvafen.esign.impl.data.model.DeviceEsignRequestApiModel
import kz.zalvafen.esign.impl.data.model.InitEsignRequestApiModel
import kz.zalvafen.esign.impl.data.source.remote.EshopEsignNetworkDataSource
import kz.zalvafen.esign.impl.domain.model.EsignScreen
import kz.zalvafen.esign.impl.domain.model.Screen
import kz.zalvafen.esign.impl.domain.repository.EsignRepository

internal class DefaultEsignRepository(
    private val esignNetworkDataSource: EshopEsignNetworkDataSource,
    private val screenApiModelMapper: ScreenApiModelMapper,
    private val esignScreenApiModelMapper: EsignScreenApiModelMapper
) : EsignRepository {

    override suspend fun getSignEdsIntermediate(): Screen {
        // Plain let rather than ?.let means a missing response, data or screen reaches the mapper
        // as null, so the mapper decides the resulting Screen.
        return esignNetworkDataSource.getSignEdsIntermediate()?.data?.screen
            .let { screenApiModelMapper.map(it) }
    }

    override suspend fun initEsign(tariffId: Int, orderId: Long): String {
        // A missing response or link gives an empty string rather than null, so callers must treat
        // an empty string as "no link".
        return esignNetworkDataSource.initEsign(orderId, InitEsignRequestApiModel(tariffId))?.data?.vlink ?: ""
    }

    override suspend fun checkEsignStatus(orderId: Long): EsignScreen? {
        return esignNetworkDataSource.checkEsignStatus(orderId)?.data.let { esignScreenApiModelMapper.map(it) }
    }

    override suspend fun initDeviceEsign(callbackUrl: String, orderId: Long, sessionId: String?): String {
        // sessionId becomes the Session-Id header, and a missing link falls back to an empty
        // string, as in initEsign.
        return esignNetworkDataSource.initDeviceEsign(sessionId, orderId, DeviceEsignRequestApiModel(callbackUrl))?.data?.vlink
            ?: ""
    }
}
