/*
 * Builds rows for LinkedNumbersAccountDTO items, showing the formatted msisdn and the account
 * name. A tap on the dots icon sends that row's item to the clickItem callback. The rest of the
 * row gets no listener here.
 */
package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.ItemLinkedNumbersUserBinding
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.LinkedNumbersAccountDTO
import kz.evtedor.talrevia.utils.makeInFormatPhoneNumber

class LinkedNumbersUserViewBinder(private val clickItem: (item: LinkedNumbersAccountDTO) -> Unit): ItemViewBinder<LinkedNumbersAccountDTO, LinkedNumbersUserViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: LinkedNumbersAccountDTO) = holder.bind(item)

    /**
     * Inflated without attaching to parent; the RecyclerView adds the row when it lays it out.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemBinding =
            ItemLinkedNumbersUserBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding)
    }

    /**
     * Inner class, so bind can reach the binder's clickItem without it being passed in.
     */
    inner class ViewHolder(
        private val viewBinding: ItemLinkedNumbersUserBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item: LinkedNumbersAccountDTO) = with(viewBinding) {
            phoneNumberTv.text = makeInFormatPhoneNumber(item.msisdn)
            userNameTv.text = item.name

            // Set on every bind so that, after recycling, the callback receives the account now
            // shown rather than one bound earlier.
            infoDotsIv.setOnClickListener {
                clickItem(item)
            }
        }
    }
}
