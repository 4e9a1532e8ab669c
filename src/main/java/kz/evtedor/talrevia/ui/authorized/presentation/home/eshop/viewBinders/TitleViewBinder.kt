/*
 * Shows plain String items as heading rows in a multi-type adapter by writing each string into the
 * row's text view; it holds no state and handles no clicks.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.eshop.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.ItemTitleBinding

class TitleViewBinder : ItemViewBinder<String, TitleViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // The parent supplies only layout params; false leaves attaching the row to the
        // RecyclerView.
        val binding = ItemTitleBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.bind(item)
    }

    inner class ViewHolder(private val viewBinding: ItemTitleBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(data: String) {
            viewBinding.tvType.text = data
        }
    }
}
