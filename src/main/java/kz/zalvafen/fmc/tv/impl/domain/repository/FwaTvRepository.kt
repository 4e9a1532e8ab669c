/*
 * Domain contract that loads TV info and TV instructions, each through a suspending call.
 */
package kz.zalvafen.fmc.tv.impl.domain.repository

import kz.zalvafen.fmc.tv.impl.domain.model.TvInfo
import kz.zalvafen.fmc.tv.impl.domain.model.TvInstructions

interface FwaTvRepository {

    suspend fun getTvInfo(): TvInfo
    suspend fun getTvInstructions(): TvInstructions
}
