/*
 * Wraps a suspend function that fetches one page by integer index as a Paging library source;
 * paging starts at index zero, only forward loading is offered, and any thrown exception is mapped
 * to a load error.
 */
package kz.zalvafen.core.ui.utils.ext.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kz.zalvafen.core.api.error.DefaultBaseErrorMapper
import kz.zalvafen.core.domain.error.BaseErrorMapper

private const val FIRST_PAGE = 0

class PagingDataSource<T : Any>(
    private val nextKey: (List<T>, Int) -> Int? = { response, i ->
        if (response.isNotEmpty()) i + 1 else null
    },
    private val baseErrorMapperProvider: BaseErrorMapper = DefaultBaseErrorMapper(),
    private val getItems: suspend (Int) -> List<T>,
) : PagingSource<Int, T>() {

    // The refresh key is taken from the page nearest the anchor: one past its previous key, or
    // else one before its next key. For example, prevKey null and nextKey 3 gives 2.
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = state.anchorPosition
        ?.let { anchor -> state.closestPageToPosition(anchor) }
        ?.let { anchorPage ->
            anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> = try {
        val key = params.key ?: FIRST_PAGE
        val response = getItems(key)
        LoadResult.Page(
            response,
            prevKey = null,
            nextKey(response, key),
        )
    } catch (exception: Exception) {
        LoadResult.Error(baseErrorMapperProvider.map(exception))
    }
}
