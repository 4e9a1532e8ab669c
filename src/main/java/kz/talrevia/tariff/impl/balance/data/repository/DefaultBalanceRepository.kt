/*
 * Gets the balance from the network data source and maps the wrapped response to a domain Balance
 * in one suspending call.
 */
package kz.talrevia.tariff.impl.balance.data.repository

import kz.talrevia.tariff.api.balance.domain.model.Balance
import kz.talrevia.tariff.api.balance.domain.repository.ExternalBalanceRepository
import kz.talrevia.tariff.impl.balance.data.mapper.BalanceApiModelMapper
import kz.talrevia.tariff.impl.balance.data.source.BalanceNetworkDataSource

/**
 * Both collaborators come through the constructor, and the class keeps no state between calls.
 */
class DefaultBalanceRepository(
	private val balanceNetworkDataSource: BalanceNetworkDataSource,
	private val balanceApiModelMapper: BalanceApiModelMapper
) : ExternalBalanceRepository {

	/**
	 * Each call queries the source again with no caching, and any exception it throws reaches the
	 * caller.
	 */
	override suspend fun getBalance(): Balance = balanceNetworkDataSource
		.getBalance()
		.let(balanceApiModelMapper::map)
}
