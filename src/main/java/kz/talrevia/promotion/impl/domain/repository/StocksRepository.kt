/*
 * Declares suspending operations to load the stock list and to accept one stock by id, which
 * returns a string.
 */
package kz.talrevia.promotion.impl.domain.repository

import kz.talrevia.promotion.impl.domain.model.Stock

interface StocksRepository {
    suspend fun getStocks(): List<Stock>
    suspend fun acceptStock(id: String): String
}
