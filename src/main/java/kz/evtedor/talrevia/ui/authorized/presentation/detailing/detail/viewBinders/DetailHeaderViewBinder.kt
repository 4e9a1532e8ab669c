/*
 * Binds a UIDetailHeader to a RecyclerView row. onCreateViewHolder inflates the header layout, and
 * onBindViewHolder passes each item to ViewHolder.bind, which writes the item's header text into
 * the row.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.AdapterDetailingDetailHeaderBinding
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.model.UIDetailHeader

class DetailHeaderViewBinder
    : ItemViewBinder<UIDetailHeader, DetailHeaderViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: UIDetailHeader) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflated with attachToParent set to false because RecyclerView attaches the row view
        // itself; attaching it here would add the view to the parent twice.
        val binding = AdapterDetailingDetailHeaderBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val viewBinding: AdapterDetailingDetailHeaderBinding)
        : RecyclerView.ViewHolder(viewBinding.root) {

        private var localItem: UIDetailHeader? = null

        fun bind(item: UIDetailHeader) {
            localItem = item

            viewBinding.headerTextView.text = item.header
        }
    }
}
