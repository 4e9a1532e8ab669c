/*
 * Shows a mixed list of Stock rows and ResourceText message rows in a RecyclerView, handing
 * creation and binding of each kind to its view binder. Each item's class picks a layout id, which
 * serves as the view type. The view type then picks the binder that creates the holder, and the
 * holder's class picks how the item is bound. setItems replaces the whole list and redraws every
 * row.
 */
package kz.talrevia.promotion.impl.presentation.screen.stocks

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.talrevia.promotion.impl.domain.model.Stock
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

@SuppressLint("NotifyDataSetChanged")
internal class StocksAdapter(
    val showDetails: (stock: Stock) -> Unit,
    val accept: (stock: Stock) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<Any> = mutableListOf()
    private val emptyStocksViewBinder = EmptyStocksViewBinder()
    private val stocksViewBinder = StocksViewBinder(showDetails, accept)

    /**
     * Any item that is neither a Stock nor a ResourceText throws here, so setItems must receive
     * only those two kinds.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is Stock -> stocksViewBinder.layoutId
        is ResourceText -> emptyStocksViewBinder.layoutId
        else -> throw IllegalArgumentException("Invalid view type")
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        stocksViewBinder.layoutId -> stocksViewBinder.onCreateViewHolder(
            LayoutInflater.from(parent.context),
            parent
        )

        emptyStocksViewBinder.layoutId -> emptyStocksViewBinder.onCreateViewHolder(
            LayoutInflater.from(parent.context),
            parent
        )

        else -> throw IllegalArgumentException("Invalid view type")
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) = when (holder) {
        is EmptyStocksViewBinder.ViewHolder -> holder.bind(items[position] as ResourceText)
        is StocksViewBinder.ViewHolder -> holder.bind(items[position] as Stock)
        else -> Unit
    }

    override fun getItemCount(): Int = items.size

    /**
     * Copies newItems into the adapter's own list, so later changes to the caller's list are not
     * shown until the next call.
     */
    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

}
