package kz.zalvafen.mfs.finance.impl.presentation.main.history.period

import androidx.recyclerview.widget.DiffUtil
import kz.zalvafen.mfs.finance.impl.presentation.model.main.history.period.Period

/**
 * A period is identified by its type; a changed title or selection redraws the row.
 */
class PeriodDiffCallback : DiffUtil.ItemCallback<Period>() {

    override fun areItemsTheSame(oldItem: Period, newItem: Period): Boolean = oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: Period, newItem: Period): Boolean = oldItem == newItem
}
