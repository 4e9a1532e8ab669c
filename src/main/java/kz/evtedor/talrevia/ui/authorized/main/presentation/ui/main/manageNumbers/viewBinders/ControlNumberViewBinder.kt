/*
 * Shows one row per ManagedNumbersAccountDTO. onCreateViewHolder inflates the row layout into a
 * ViewHolder, and onBindViewHolder passes each item to ViewHolder.bind. bind writes the formatted
 * msisdn and wires the untie text to the constructor's callback.
 */
package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.ItemControlNumbersBinding
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.ManagedNumbersAccountDTO
import kz.evtedor.talrevia.utils.makeInFormatPhoneNumber

class ControlNumberViewBinder(private val clickItem: (ManagedNumbersAccountDTO) -> Unit) : ItemViewBinder<ManagedNumbersAccountDTO, ControlNumberViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: ManagedNumbersAccountDTO) = holder.bind(item)

    /**
     * attachToParent is false because the RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemBinding =
            ItemControlNumbersBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding)
    }

    /**
     * Declared inner so bind can call the enclosing binder's clickItem.
     */
    inner class ViewHolder(
        private val viewBinding: ItemControlNumbersBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * The listener is set again on every bind, so a recycled holder reports the item it now
         * shows, not an earlier one.
         */
        fun bind(item: ManagedNumbersAccountDTO) = with(viewBinding) {
            phoneNumberTv.text = makeInFormatPhoneNumber(item.msisdn)

            untieNumberTv.setOnClickListener { clickItem(item) }
        }
    }
}
