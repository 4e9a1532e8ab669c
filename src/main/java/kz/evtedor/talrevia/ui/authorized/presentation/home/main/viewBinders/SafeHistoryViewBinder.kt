/*
 * Shows one row of safe history for each SafeHistoryUi item in a multi-type RecyclerView adapter.
 * onCreateViewHolder inflates ItemSafeHistoryBinding for each new holder. onBindViewHolder passes
 * every item to the holder's bind, which fills the period and transfer texts.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.main.viewBinders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belrevo.multiAdapter.ItemViewBinder

import kotlin.Pair

import kz.evtedor.talrevia.databinding.ItemSafeHistoryBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.main.uiModel.safe.SafeHistoryUi

class SafeHistoryViewBinder(val listener: (action: Pair<View, Int>) -> Unit) :
    ItemViewBinder<SafeHistoryUi, SafeHistoryViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        val binding = ItemSafeHistoryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SafeHistoryUi) {
        holder.bind(item)
    }

    inner class ViewHolder(
        private val viewBinding: ItemSafeHistoryBinding,
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: SafeHistoryUi) {
            viewBinding.run {
                // Null fields become empty text, so a recycled row never keeps the previous item's
                // values.
                tvPeriod.text = item.periodName.orEmpty()
                tvTransfer.text = item.transfer.orEmpty()
            }
        }
    }
}
