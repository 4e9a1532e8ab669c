/*
 * Draws a UIManageNumber row with a title and a description, and forwards a tap on the whole row
 * to the clickItem callback. The binder only inflates and binds. What happens to the item is left
 * to the callback's owner.
 */
package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.ItemManageNumbersBinding
import kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.model.UIManageNumber

class ManageNumbersViewBinders(
    private val clickItem: (item: UIManageNumber) -> Unit
): ItemViewBinder<UIManageNumber, ManageNumbersViewBinders.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: UIManageNumber) = holder.bind(item)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemBinding =
            ItemManageNumbersBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding)
    }

    /**
     * Inner, so the row listener can call the enclosing binder's clickItem.
     */
    inner class ViewHolder(
        private val viewBinding: ItemManageNumbersBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * setText takes the item's title and desc as they are. The listener is reset on each bind,
         * so a recycled row reports its current item.
         */
        fun bind(item: UIManageNumber) = with(viewBinding) {
            tvType.setText(item.title)
            descTv.setText(item.desc)

            itemView.setOnClickListener {
                clickItem(item)
            }
        }
    }
}
