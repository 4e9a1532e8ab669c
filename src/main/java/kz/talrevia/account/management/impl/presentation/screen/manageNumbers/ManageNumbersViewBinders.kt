/*
 * Creates and binds the rows of the manage-numbers list. `onCreateViewHolder` inflates a row, and
 * the holder's `bind` sets its text and click handling. Taps are reported through `clickItem`.
 */
package kz.talrevia.account.management.impl.presentation.screen.manageNumbers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import kz.talrevia.account.management.impl.R
import kz.talrevia.account.management.impl.databinding.ItemManageNumbersBinding
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue

class ManageNumbersViewBinders(
    private val clickItem: (ManageNumberDvo) -> Unit
) {

    @get:LayoutRes
    val layoutId = R.layout.item_manage_numbers

    fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing false leaves attaching the row to the RecyclerView, which places it itself.
        val itemBinding = ItemManageNumbersBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding)
    }

    /**
     * The class is `inner` so each holder can call the outer `clickItem` callback.
     */
    inner class ViewHolder(
        private val viewBinding: ItemManageNumbersBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: ManageNumberDvo) {
            viewBinding.apply {
                // Title and description hold resource references and are turned into text only
                // here, using the row's own resources.
                tvType.text = item.title.toStringValue(root.resources)
                descTv.text = item.desc.toStringValue(root.resources)

                // The listener is set again on every bind, so a recycled holder reports the item
                // it now shows, not one it showed before.
                itemView.setOnClickListener { clickItem(item) }
            }
        }
    }
}
