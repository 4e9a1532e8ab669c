/*
 * Shows a plain String in a list row as a message. The multi-adapter inflates
 * LayoutStocksEmptyListBinding in onCreateViewHolder and then passes each String item through
 * onBindViewHolder to ViewHolder.bind.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belrevo.multiAdapter.ItemViewBinder

import kz.evtedor.talrevia.databinding.LayoutStocksEmptyListBinding

class EmptyStocksViewBinder() : ItemViewBinder<String, EmptyStocksViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        return ViewHolder(LayoutStocksEmptyListBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.bind(item = item)
    }

    inner class ViewHolder(
        private val viewBinding: LayoutStocksEmptyListBinding,
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item: String) {
            viewBinding.apply {
                messageTextView.text = item
            }
        }
    }
}
