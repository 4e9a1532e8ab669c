/*
 * Shows one language row in a list. onCreateViewHolder inflates the row into a ViewHolder, and
 * onBindViewHolder hands it a UILanguageItem, which fills in the title string and shows the icon
 * only for the active language. Taps go back to the clickItem callback given to the binder.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.language.viewBinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belrevo.multiAdapter.ItemViewBinder

import kz.evtedor.talrevia.databinding.AdapterSettingsLanguageBinding
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.language.model.UILanguageItem

class LanguageDefaultViewBinder(
    private val clickItem: (UILanguageItem) -> Unit
) : ItemViewBinder<UILanguageItem, LanguageDefaultViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: UILanguageItem) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = AdapterSettingsLanguageBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val viewBinding: AdapterSettingsLanguageBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * bind sets this before any tap can fire. The listener reads it at tap time, so a recycled
         * holder reports the item it shows now.
         */
        lateinit var languageItem: UILanguageItem

        init {
            itemView.setOnClickListener {
                clickItem(languageItem)
            }
        }

        fun bind(item: UILanguageItem) {
            languageItem = item
            viewBinding.tvType.text = viewBinding.root.context.getString(languageItem.titleTextId)

            // INVISIBLE rather than GONE keeps the icon's space, so active and inactive rows stay
            // aligned.
            viewBinding.iconImageView.visibility =
                if (!languageItem.isActive) View.INVISIBLE
                else View.VISIBLE
        }
    }
}
