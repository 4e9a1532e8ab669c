/*
 * Lists periods as rows with a check button and keeps the single selected period in the adapter
 * itself. Clicking a row or its button stores that period in selectedPeriod and rebinds every row,
 * so the old check clears and the new one appears. The hosting screen reads selectedPeriod
 * afterwards to learn the choice.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.period

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.zalvafen.mfs.finance.impl.databinding.LayoutPeriodItemBinding
import kz.zalvafen.mfs.finance.impl.presentation.model.main.history.period.Period

class PeriodAdapter(
    var selectedPeriod: Period?
) : ListAdapter<Period, PeriodAdapter.PeriodViewHolder>(PeriodDiffCallback()) {

    inner class PeriodViewHolder(val binding: LayoutPeriodItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Period) {
            binding.periodItemTitle.text = item.title
            // The check state comes from ==, so whether a period passed in from outside matches a
            // list item depends on Period's equals.
            binding.periodItemSelectBtn.isChecked = (item == selectedPeriod)

            binding.root.setOnClickListener {
                onItemClick(item)
            }

            binding.periodItemSelectBtn.setOnClickListener {
                onItemClick(item)
            }
        }

        private fun onItemClick(item: Period) {
            selectedPeriod = item
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PeriodViewHolder {
        val binding = LayoutPeriodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PeriodViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: PeriodViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }
}
