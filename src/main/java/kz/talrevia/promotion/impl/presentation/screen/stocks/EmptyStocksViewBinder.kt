/*
 * Creates and binds the stocks list row that shows one text message instead of a stock;
 * StocksAdapter uses it for items that are ResourceText.
 */
package kz.talrevia.promotion.impl.presentation.screen.stocks

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.talrevia.promotion.impl.R
import kz.talrevia.promotion.impl.databinding.LayoutStocksEmptyListBinding
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue

internal class EmptyStocksViewBinder {

    /**
     * StocksAdapter uses this layout id as the view type for message rows, so it must differ from
     * the stock row's layout id.
     */
    val layoutId = R.layout.layout_stocks_empty_list

    fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = LayoutStocksEmptyListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val viewBinding: LayoutStocksEmptyListBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: ResourceText) {
            viewBinding.messageTextView.text = item.toStringValue(viewBinding.root.resources)
        }
    }
}
