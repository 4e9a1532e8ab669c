/*
 * Fetches the balance over the network and maps it into the domain model.
 */
package kz.zalvafen.mfs.balance.impl.data.repository

import kz.zalvafen.mfs.balance.api.domain.model.Balance
import kz.zalvafen.mfs.balance.api.domain.repository.BalanceRepository
import kz.zalvafen.mfs.balance.impl.data.mapper.BalanceApiModelMapper
import kz.zalvafen.mfs.balance.impl.data.source.remote.BalanceDataSource

class DefaultBalanceRepository(
    private val balanceDataSource: BalanceDataSource,
    private val balanceApiModelMapper: BalanceApiModelMapper
) : BalanceRepository {

    /**
     * A null response or null data still returns a Balance with an empty amount, because the
     * mapper accepts null.
     */
    override suspend fun getBalance(): Balance = balanceApiModelMapper.map(
        balanceDataSource.getBalance()?.data
    )
}
