/*
 * Domain contract that loads one service channel by its service code, suspending.
 */
package kz.zalvafen.fmc.tv.impl.domain.repository

import kz.zalvafen.fmc.tv.impl.domain.model.ServiceChannel

interface TvChannelRepository {

    suspend fun getTvChannel(serviceCode: String): ServiceChannel
}
