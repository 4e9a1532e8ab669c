/*
 * Declares a suspending call that returns the current Balance, implemented elsewhere.
 */
package kz.talrevia.tariff.api.balance.domain.repository

import kz.talrevia.tariff.api.balance.domain.model.Balance

interface ExternalBalanceRepository {
    suspend fun getBalance(): Balance
}
