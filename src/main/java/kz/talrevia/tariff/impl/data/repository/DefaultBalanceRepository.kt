/*
 * Serves the balance through the external balance interface. Each call fetches a fresh response
 * from the remote source and maps it to a domain Balance.
 */
package kz.talrevia.tariff.impl.data.repository

import kz.talrevia.tariff.api.domain.model.Balance
import kz.talrevia.tariff.api.domain.repository.ExternalBalanceRepository
import kz.talrevia.tariff.impl.data.mapper.BalanceApiModelMapper
import kz.talrevia.tariff.impl.data.source.remote.BalanceNetworkDataSource

internal class DefaultBalanceRepository(
    private val balanceNetworkDataSource: BalanceNetworkDataSource,
    private val balanceApiModelMapper: BalanceApiModelMapper
) : ExternalBalanceRepository {
    override suspend fun getBalance(): Balance {
        // Suspends until the response arrives, and its errors are not caught here.
        val response = balanceNetworkDataSource.getBalance()
        return balanceApiModelMapper.map(response)
    }
}
