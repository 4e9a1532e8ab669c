/*
 * Lists UILinkedNumberMenu entries. Each row shows the item's title after running it through
 * fromHtml. A tap anywhere on the row goes to the clickItem callback supplied by whoever builds
 * the binder.
 */
package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.ItemLinkedNumbersMenuBinding
import kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.model.UILinkedNumberMenu
import kz.evtedor.talrevia.utils.ext.fromHtml

class LinkedNumbersMenuViewBinder(
    private val clickItem: (item: UILinkedNumberMenu) -> Unit
): ItemViewBinder<UILinkedNumberMenu, LinkedNumbersMenuViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: UILinkedNumberMenu) = holder.bind(item)

    /**
     * attachToParent is false because the RecyclerView adds the inflated root itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemBinding =
            ItemLinkedNumbersMenuBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding)
    }

    inner class ViewHolder(
        private val viewBinding: ItemLinkedNumbersMenuBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item: UILinkedNumberMenu) = with(viewBinding) {
            menuTv.text = item.title.fromHtml()

            // The listener sits on itemView, so the whole row is the touch target, not only
            // menuTv. It is replaced on each bind, which keeps the reported item in step with the
            // recycled holder.
            itemView.setOnClickListener {
                clickItem(item)
            }
        }
    }
}
