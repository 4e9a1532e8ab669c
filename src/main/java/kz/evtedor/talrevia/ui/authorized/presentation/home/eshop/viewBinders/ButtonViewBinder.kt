/*
 * Turns each UiButton into a list row for a multi-type adapter: the button shows the item's title
 * and a tap passes the item's action string to the listener.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.eshop.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.ItemButtonViewBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UiButton

class ButtonViewBinder(
    val listener: (id: String) -> Unit
) : ItemViewBinder<UiButton, ButtonViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = ItemButtonViewBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UiButton) {
        holder.bind(item)
    }

    inner class ViewHolder(private val viewBinding: ItemButtonViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(data: UiButton) {
            viewBinding.button.text = data.title

            // The click listener is set again on every bind, so a recycled holder reports the
            // action of its current item, not a previous one.
            viewBinding.button.setOnClickListener {
                listener.invoke(data.action)
            }
        }
    }
}
