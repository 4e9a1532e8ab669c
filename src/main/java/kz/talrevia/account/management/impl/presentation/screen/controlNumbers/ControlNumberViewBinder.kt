/*
 * Builds and binds the list row for one managed number. The holder shows the msisdn formatted by
 * makeInFormatPhoneNumber and passes taps on the untie text to the clickItem callback given to the
 * binder.
 */
package kz.talrevia.account.management.impl.presentation.screen.controlNumbers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.talrevia.account.management.impl.R
import kz.talrevia.account.management.impl.databinding.ItemControlNumbersBinding
import kz.talrevia.account.management.impl.domain.model.ManagedNumber
import kz.talrevia.core.common.utils.makeInFormatPhoneNumber

class ControlNumberViewBinder(
    private val clickItem: ((ManagedNumber) -> Unit),
) {
    /**
     * Also used as the view type id by ControlNumbersAdapter.
     */
    val layoutId = R.layout.item_control_numbers

    fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // False because RecyclerView attaches the row itself.
        val binding = ItemControlNumbersBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Inner, so every holder can reach the binder's clickItem.
     */
    inner class ViewHolder(
        private val viewBinding: ItemControlNumbersBinding,
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item: ManagedNumber) = with(viewBinding) {
            val formattedPhoneNumber = item.msisdn.makeInFormatPhoneNumber()
            phoneNumberTv.text = formattedPhoneNumber

            // The listener is set again on each bind, so a recycled holder reports the item it now
            // shows.
            untieNumberTv.setOnClickListener {
                clickItem(item)
            }
        }
    }
}
