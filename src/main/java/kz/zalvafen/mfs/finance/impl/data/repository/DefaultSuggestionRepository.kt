/*
 * Supplies suggested sums by fetching them from SuggestionDataSource and converting the result
 * into a domain Suggestion with SuggestionApiMapper, keeping no cache or state of its own.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kz.zalvafen.mfs.finance.impl.data.mapper.transfer.SuggestionApiMapper
import kz.zalvafen.mfs.finance.impl.data.network.SuggestionDataSource
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.Suggestion
import kz.zalvafen.mfs.finance.impl.domain.repository.SuggestionRepository

internal class DefaultSuggestionRepository(
    private val dataSource: SuggestionDataSource,
    private val suggestionApiMapper: SuggestionApiMapper,
) : SuggestionRepository {

    override suspend fun getSuggestedSums(): Suggestion {
        return suggestionApiMapper.map(dataSource.getSuggestedSums())
    }

}
