/*
 * These helpers connect paging to Compose screens. pagingPager builds a Pager flow cached in the
 * caller's coroutine scope, either from a page-index fetch lambda wrapped in PagingDataSource or
 * from a caller-supplied source factory. The collected LazyPagingItems can then be laid out in a
 * lazy grid with items and reduced to one screen state with state.
 */
package kz.zalvafen.core.ui.utils.ext.paging

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kz.zalvafen.core.api.error.DefaultBaseErrorMapper
import kz.zalvafen.core.domain.error.BaseErrorMapper
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

fun <T : Any> LazyPagingItems<T>.state(empty: LCEState): LCEState {
    // This counts as idle only when no refresh, prepend or append is loading in the combined,
    // source or mediator states; a null mediator counts as not loading.
    val isIdle = loadState.refresh !is LoadState.Loading &&
        loadState.prepend !is LoadState.Loading &&
        loadState.append !is LoadState.Loading &&
        loadState.source.refresh !is LoadState.Loading &&
        loadState.source.prepend !is LoadState.Loading &&
        loadState.source.append !is LoadState.Loading &&
        loadState.mediator?.refresh !is LoadState.Loading &&
        loadState.mediator?.prepend !is LoadState.Loading &&
        loadState.mediator?.append !is LoadState.Loading
    // The branch order matters. A refresh error wins even when items are shown, and an empty list
    // gives the caller's empty state only when idle. With zero items, refresh not loading and
    // append still loading, the result is Content rather than empty.
    return when {
        loadState.refresh is LoadState.Error -> LCEState.Error(
            (loadState.refresh as LoadState.Error).error,
        )

        itemCount == 0 && isIdle -> empty
        loadState.refresh is LoadState.Loading -> LCEState.Loading
        else -> LCEState.Content
    }
}

/**
 * Delegates to [LazyGridScope.items] for a [LazyPagingItems] instance. Keys are computed with
 * [LazyPagingItems.peek], so computing a key doesn't trigger an item load; not yet loaded
 * items get a placeholder key.
 */
fun <T : Any> LazyGridScope.items(
    items: LazyPagingItems<T>,
    key: ((item: T) -> Any)? = null,
    span: (LazyGridItemSpanScope.(item: T?) -> GridItemSpan)? = null,
    contentType: (item: T?) -> Any? = { null },
    itemContent: @Composable LazyGridItemScope.(item: T?) -> Unit,
) = items(
    count = items.itemCount,
    key = key?.let {
        { index: Int ->
            val item = items.peek(index)
            // peek returns null for slots not yet loaded; keying by index keeps those placeholder
            // keys distinct from each other.
            if (item == null) {
                PagingPlaceholderKey(index)
            } else {
                it(item)
            }
        }
    },
    span = if (span != null) { { index -> span(this, items[index]) } } else null,
    contentType = { index: Int -> contentType(items[index]) },
    itemContent = { index -> itemContent(items[index]) },
)

/**
 * The factory builds a fresh PagingDataSource on each invalidation from the same lambdas. cachedIn
 * keeps loaded pages shared across collectors while the scope is active.
 */
fun <T : Any> CoroutineScope.pagingPager(
    pageSize: Int = 10,
    prefetchDistance: Int = 3,
    nextKey: (List<T>, Int) -> Int? = { response, i ->
        if (response.isNotEmpty()) i + 1 else null
    },
    baseErrorMapperProvider: BaseErrorMapper = DefaultBaseErrorMapper(),
    getItems: suspend (Int) -> List<T>,
): Flow<PagingData<T>> = Pager(
    config = PagingConfig(pageSize, prefetchDistance),
    pagingSourceFactory = {
        PagingDataSource(nextKey, baseErrorMapperProvider, getItems)
    },
)
    .flow
    .cachedIn(this)

/**
 * This overload takes a caller-supplied source factory, which must return a new PagingSource on
 * each call, as Pager requires.
 */
fun <T : Any> CoroutineScope.pagingPager(
    pagingSourceFactory: () -> PagingSource<Int, T>,
    pageSize: Int = 10,
    prefetchDistance: Int = 3,
): Flow<PagingData<T>> = Pager(
    config = PagingConfig(pageSize, prefetchDistance),
    pagingSourceFactory = pagingSourceFactory,
)
    .flow
    .cachedIn(this)

/**
 * The key is Parcelable because lazy layout keys on Android must be storable in a Bundle. As a
 * data class, two keys with the same index are equal.
 */
@SuppressLint("BanParcelableUsage")
private data class PagingPlaceholderKey(private val index: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PagingPlaceholderKey> =
            object : Parcelable.Creator<PagingPlaceholderKey> {
                override fun createFromParcel(parcel: Parcel): PagingPlaceholderKey =
                    PagingPlaceholderKey(parcel.readInt())

                override fun newArray(size: Int): Array<PagingPlaceholderKey?> =
                    arrayOfNulls(size)
            }
    }
}
