/*
 * Binds plain settings rows that show a title and subtitle, and forwards row taps to clickItem.
 * onCreateViewHolder inflates the row through view binding, and onBindViewHolder passes each item
 * to its holder's bind.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.AdapterSettingsDefaultBinding
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model.UISettings

class SettingsDefaultViewBinder(
    private val clickItem: (settingsItem: UISettings) -> Unit
) : ItemViewBinder<UISettings, SettingsDefaultViewBinder.ViewHolder>() {
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: UISettings
    ) {
        holder.bind(item = item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = AdapterSettingsDefaultBinding.inflate(
            inflater,
            parent,
            false
        )
        return ViewHolder(viewBinding = binding)
    }

    inner class ViewHolder(
        private val viewBinding: AdapterSettingsDefaultBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {


        fun bind(item: UISettings) {
            viewBinding.apply {
                tvType.text = item.title
                subTitleTv.text = item.subTitle
            }
            // The listener is replaced on every bind, so a recycled holder reports the item it now
            // shows rather than the one it was first bound to.
            itemView.setOnClickListener {
                clickItem(item)
            }
        }
    }
}
