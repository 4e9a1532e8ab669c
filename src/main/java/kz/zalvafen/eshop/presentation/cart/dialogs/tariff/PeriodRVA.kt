/*
 * Shows Period values as chip rows in a RecyclerView and keeps one of them marked as selected. The
 * shared field selectedPeriod holds the choice and starts at SIX_MONTH. Each bind compares its
 * row's item with that field to set the chip's selected state. A click stores the tapped period,
 * reports it through onPeriodSelected and rebinds every row, so the old chip is cleared and only
 * the new one is highlighted.
 */
package kz.zalvafen.eshop.presentation.cart.dialogs.tariff

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.databinding.ItemChipsBinding

class PeriodRVA(
    private val context: Context,
    private val onPeriodSelected: (Period) -> Unit,
) : ListAdapter<Period, PeriodRVA.ViewHolder>(PeriodDiffCallBack()) {
    /**
     * Setting this from outside does not redraw rows by itself; it only shows after the next bind.
     */
    var selectedPeriod:Period = Period.SIX_MONTH

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemChipsBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    private class PeriodDiffCallBack : DiffUtil.ItemCallback<Period>() {
        override fun areItemsTheSame(oldItem: Period, newItem: Period): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Period, newItem: Period): Boolean {
            // Enum constants are singletons, so equal items always have equal period and name
            // here.
            return oldItem.period == newItem.period && oldItem.name == newItem.name
        }
    }

    inner class ViewHolder(
       private val binding: ItemChipsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Period) {
            // The period number fills the string resource's placeholder, so TWELVE_MONTH supplies
            // 12.
            binding.itemChipsText.text = context.getString(R.string.select_tariff_dialog_period_text, item.period)
            binding.itemChipsText.isSelected = selectedPeriod == item
            binding.root.setOnClickListener {
                selectedPeriod = item
                onPeriodSelected.invoke(item)
                // A full refresh is needed because the previously selected row, anywhere in the
                // list, must be rebound to drop its isSelected state.
                notifyDataSetChanged()
            }
        }
    }
}
