/*
 * Declares suspend operations to start signing, check its status by order, start device signing
 * and load an intermediate screen.
 */
package kz.zalvafen.esign.impl.domain.repository

import kz.zalvafen.esign.impl.domain.model.EsignScreen
import kz.zalvafen.esign.impl.domain.model.Screen

interface EsignRepository {
    suspend fun initEsign(tariffId: Int, orderId: Long): String
    suspend fun checkEsignStatus(orderId: Long): EsignScreen?
    suspend fun initDeviceEsign(callbackUrl: String, orderId: Long, sessionId: String?): String
    suspend fun getSignEdsIntermediate(): Screen
}
