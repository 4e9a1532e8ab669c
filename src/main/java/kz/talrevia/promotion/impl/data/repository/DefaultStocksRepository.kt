/*
 * Serves the stocks repository by calling the network data source: fetched API models go through
 * the mapper to become domain stocks, and accepting a stock returns the server's message.
 */
package kz.talrevia.promotion.impl.data.repository

import kz.talrevia.promotion.impl.data.mapper.StocksApiModelMapper
import kz.talrevia.promotion.impl.data.model.AcceptStockApiModel
import kz.talrevia.promotion.impl.data.source.remote.StocksNetworkDataSource
import kz.talrevia.promotion.impl.domain.model.Stock
import kz.talrevia.promotion.impl.domain.repository.StocksRepository

internal class DefaultStocksRepository(
    private val stocksNetworkDataSource: StocksNetworkDataSource,
    private val stocksApiModelMapper: StocksApiModelMapper
) : StocksRepository {

    override suspend fun getStocks(): List<Stock> {
        return stocksApiModelMapper.map(stocksNetworkDataSource.getStocks())
    }

    override suspend fun acceptStock(id: String): String {
        // Wraps the id in a request model; a null message becomes an empty string, so callers
        // never receive null.
        return stocksNetworkDataSource.acceptStock(AcceptStockApiModel(id)).message.orEmpty()
    }
}
