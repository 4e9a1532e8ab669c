/*
 * Shows one safe message for each SafeMessageUi item in a multi-type RecyclerView adapter. Each
 * new holder inflates ItemSafeMessageBinding, and each bind sets the message icon and caption from
 * the item.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.main.viewBinders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belrevo.core_application.utils.extensions.loadImageWithCache
import com.belrevo.multiAdapter.ItemViewBinder

import kotlin.Pair

import kz.evtedor.talrevia.databinding.ItemSafeMessageBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.main.uiModel.safe.SafeMessageUi
import kz.evtedor.talrevia.utils.ext.fromHtml

class SafeMessagesViewBinder(val listener: (action: Pair<View, Int>) -> Unit) :
    ItemViewBinder<SafeMessageUi, SafeMessagesViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        val binding = ItemSafeMessageBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SafeMessageUi) {
        holder.bind(item)
    }

    inner class ViewHolder(
        private val viewBinding: ItemSafeMessageBinding,
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: SafeMessageUi) {
            viewBinding.run {
                // A null icon is passed on as an empty string rather than skipped, so the load
                // call runs on every bind.
                ivSafeMessage.loadImageWithCache(item.icon.orEmpty())
                // The caption is parsed as HTML through fromHtml, so any markup in it is shown as
                // styled text, and a null caption becomes empty text.
                tvSpeedometerHeader.text = item.caption.orEmpty().fromHtml()
            }
        }
    }
}
