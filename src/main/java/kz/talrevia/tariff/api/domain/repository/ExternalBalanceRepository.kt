/*
 * One-method suspending contract that returns a Balance to its caller.
 */
package kz.talrevia.tariff.api.domain.repository

import kz.talrevia.tariff.api.domain.model.Balance

interface ExternalBalanceRepository {
    suspend fun getBalance(): Balance
}
