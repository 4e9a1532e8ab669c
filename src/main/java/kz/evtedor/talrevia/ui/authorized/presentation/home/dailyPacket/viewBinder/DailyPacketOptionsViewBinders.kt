/*
 * Adapts one UIOptionsItem to the inflated options row for a multi-type adapter:
 * onCreateViewHolder inflates the binding, onBindViewHolder hands the item to the holder, and the
 * holder fills an icon, a title and a button. A press on the button passes the holder's current
 * item back through the clickItem callback given to the constructor.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.viewBinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.AdapterDailyPacketOptionsBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model.UIOptionsItem
import kz.evtedor.talrevia.utils.IconUtils
import kz.evtedor.talrevia.utils.ext.camelToSnakeCase
import androidx.recyclerview.widget.RecyclerView

class DailyPacketOptionsViewBinders(
    private val clickItem: (UIOptionsItem) -> Unit
) : ItemViewBinder<UIOptionsItem, DailyPacketOptionsViewBinders.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding =
            AdapterDailyPacketOptionsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UIOptionsItem) {
        holder.bind(item)
    }

    /**
     * Declared inner so the button listener can reach the outer clickItem callback.
     */
    inner class ViewHolder(
        private val viewBinding: AdapterDailyPacketOptionsBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Holds the item last given to bind, so a click reports whichever item the holder
         * currently shows.
         */
        lateinit var optionsItem: UIOptionsItem

        fun bind(item: UIOptionsItem) {
            optionsItem = item
            // With no context, bind stops after storing the item, and the title, button text and
            // listener are left as they were.
            viewBinding.root.context?.let {
                viewBinding.iconIv.setImageResource(
                    IconUtils.getDrawableResIdFromString(
                        it,
                        item.icon.camelToSnakeCase()
                    )
                )
            } ?: kotlin.run {
                return
            }
            viewBinding.textTv.text = optionsItem.title
            viewBinding.actionBv.text = optionsItem.button
            viewBinding.actionBv.setOnClickListener {
                clickItem(optionsItem)
            }
        }
    }
}
