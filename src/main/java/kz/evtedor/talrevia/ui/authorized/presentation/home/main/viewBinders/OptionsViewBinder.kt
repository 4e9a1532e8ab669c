/*
 * Renders a UIOptions item as a tariff option row in a multi-type list. onCreateViewHolder
 * inflates the row binding, and onBindViewHolder hands the item to the holder's bind. bind sets
 * the title and the icon, then wires a click on the row to the listener with the item's action
 * string.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.main.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.multiAdapter.ItemViewBinder

import kz.evtedor.talrevia.databinding.ViewOptionsTariffItemBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UIOptions
import kz.evtedor.talrevia.utils.IconUtils
import kz.evtedor.talrevia.utils.ext.camelToSnakeCase

class OptionsViewBinder(
    val listener: (action: String) -> Unit
) : ItemViewBinder<UIOptions, OptionsViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewOptionsTariffItemBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: kz.evtedor.talrevia.ui.authorized.presentation.home.model.UIOptions) {
        holder.bind(item)
    }

    inner class ViewHolder(
        private val viewBinding: ViewOptionsTariffItemBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(data: UIOptions) {
            with(viewBinding) {
                tariffOptions.setPrimaryText(data.title)

                // A null or empty URL means a bundled icon. The item's icon name is converted from
                // camelCase to snake_case and looked up as a drawable resource by IconUtils.
                // iconColor is applied only on the URL branch.
                if (data.iconUrl.isNullOrEmpty()) {
                    tariffOptions.setIcon(
                        IconUtils.getDrawableResIdFromString(
                            root.context,
                            data.icon.camelToSnakeCase()
                        )
                    )
                } else {
                    tariffOptions.setIconUrl(data.iconUrl)
                    tariffOptions.setIconTint(data.iconColor)
                }
            }

            with(itemView) {
                // The whole row is the click target and reports only data.action, so the listener
                // must decide what to do from that string alone.
                safeClickListener {
                    listener(data.action)
                }
            }
        }
    }

}
