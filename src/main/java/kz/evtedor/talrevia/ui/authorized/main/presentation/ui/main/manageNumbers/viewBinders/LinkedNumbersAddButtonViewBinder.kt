/*
 * Renders a single add-number button row for a UILinkedNumbersButton. The holder displays no item
 * data. It only forwards taps on addPhoneNumberBv to the binder's callback, passing the bound item
 * back.
 */
package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.ItemLinkedNumbersButtonBinding
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.UILinkedNumbersButton

class LinkedNumbersAddButtonViewBinder(
    private val clickItem: (item: UILinkedNumbersButton) -> Unit
): ItemViewBinder<UILinkedNumbersButton, LinkedNumbersAddButtonViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: UILinkedNumbersButton) = holder.bind(item)

    /**
     * The inflated root is not attached here, since the RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemBinding =
            ItemLinkedNumbersButtonBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding)
    }

    /**
     * Declared inner so its click listener can call the enclosing binder's clickItem.
     */
    inner class ViewHolder(
        private val viewBinding: ItemLinkedNumbersButtonBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Rebinding replaces the previous listener, so each tap passes the item most recently
         * bound to this recycled holder.
         */
        fun bind(item: UILinkedNumbersButton) = with(viewBinding) {
            addPhoneNumberBv.setOnClickListener {
                clickItem(item)
            }
        }
    }
}
