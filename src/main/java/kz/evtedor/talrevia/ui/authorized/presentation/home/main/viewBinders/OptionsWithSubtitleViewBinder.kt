/*
 * Renders a UIOptionsWithSubtitle item as a service row with a title, subtitle, icon, sharing dot
 * and badge. Creation inflates the binding and binding delegates to the holder's bind. bind fills
 * the row and routes clicks to the listener with the item's action string.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.main.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belrevo.multiAdapter.ItemViewBinder

import kz.evtedor.talrevia.databinding.AdapterOptionsServicesBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UIOptionsWithSubtitle
import kz.evtedor.talrevia.utils.IconUtils
import kz.evtedor.talrevia.utils.ext.camelToSnakeCase

class OptionsWithSubtitleViewBinder(
    val listener: (action: String) -> Unit
) : ItemViewBinder<UIOptionsWithSubtitle, OptionsWithSubtitleViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = AdapterOptionsServicesBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UIOptionsWithSubtitle) {
        holder.bind(item)
    }

    inner class ViewHolder(
        private val viewBinding: AdapterOptionsServicesBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(data: UIOptionsWithSubtitle) {
            with(viewBinding) {
                serviceItemView.setPrimaryText(data.title)
                serviceItemView.setSecondaryText(data.subtitle)

                // An empty URL falls back to a drawable found by the snake_case form of the icon
                // name. The tint is set only for URL icons.
                if (data.iconUrl.isEmpty()) {
                    serviceItemView.setIcon(
                        IconUtils.getDrawableResIdFromString(
                            root.context,
                            data.icon.camelToSnakeCase()
                        )
                    )
                } else {
                    serviceItemView.setIconUrl(data.iconUrl)
                    serviceItemView.setIconTint(data.iconColor)
                }

                // The dot shows only when the action is exactly "showSharingRecipientPage". Any
                // other action hides it, so a recycled row never keeps a stale dot.
                serviceItemView.setUnlimSharingDoteVisibility(data.action == "showSharingRecipientPage")
                serviceItemView.setBadgeVisibility(data.budgeIsVisible)

                // The listener is attached to serviceItemView rather than itemView, and it passes
                // along the item's action string.
                serviceItemView.setOnClickListener { listener(data.action) }
            }
        }
    }
}
