/*
 * Contract for fetching one Balance; it suspends, so callers need a coroutine.
 */
package kz.zalvafen.mfs.balance.api.domain.repository

import kz.zalvafen.mfs.balance.api.domain.model.Balance

interface BalanceRepository {

    suspend fun getBalance(): Balance
}
