/*
 * Loads main-page content for a given screen from the remote data source, keyed by the screen's
 * name, and maps it into domain models. Options come back as a filtered list, and offers come back
 * as one paged block.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kz.zalvafen.mfs.finance.impl.data.mapper.main.operations.OffersBlockApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.main.operations.OptionApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.network.MainPageDataSource
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.OffersBlock
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Option
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Screen
import kz.zalvafen.mfs.finance.impl.domain.repository.MainPageRepository

internal class DefaultMainPageRepository(
    private val dataSource: MainPageDataSource,
    private val optionApiModelMapper: OptionApiModelMapper,
    private val offersBlockApiModelMapper: OffersBlockApiModelMapper
) : MainPageRepository {

    override suspend fun getOptions(screen: Screen): List<Option> {
        val response = dataSource.getOptions(screenName = screen.screenName)
        val content = response.data
        // A null data field or a null options list gives an empty list. mapNotNull drops any
        // option the mapper turns into null, so three raw options with one unmappable entry give
        // two.
        return content?.options
            ?.mapNotNull { optionApiModelMapper.map(it) }
            ?: emptyList()
    }

    override suspend fun getOffers(
        offset: Int,
        limit: Int,
        screen: Screen
    ): OffersBlock {
        // Offset and limit are passed through untouched, so paging is left to the caller.
        val response = dataSource.getOffers(offset = offset, limit = limit, screenName = screen.screenName)
        val content = response.data
        // The data field goes to the mapper as it is, so the mapper decides what an empty block
        // looks like.
        return offersBlockApiModelMapper.map(content)
    }

}
