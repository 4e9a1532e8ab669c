/*
 * Renders one search result row, showing title and subtitle through the fromHtml extension and
 * passing the row's serviceId to the listener given at construction when the row is tapped.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder hands each SearchResultDTO to
 * the holder.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.multiAdapter.ItemViewBinder

import kz.evtedor.talrevia.databinding.ItemSearchBinding
import kz.evtedor.talrevia.ui.authorized.data.models.services.SearchResultDTO
import kz.evtedor.talrevia.utils.ext.fromHtml

class SearchViewBinder(
    val listener: (serviceId: String) -> Unit
) : ItemViewBinder<SearchResultDTO, SearchViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemSearchBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SearchResultDTO) {
        holder.bind(item)
    }

    inner class ViewHolder(private val viewBinding: ItemSearchBinding) : RecyclerView.ViewHolder(
        viewBinding.root
    ) {
        fun bind(data: SearchResultDTO) {
            viewBinding.serviceTitleTv.text = data.title.fromHtml()
            viewBinding.serviceDescTv.text = data.subtitle.fromHtml()

            // The click handler is set again on each bind, so a recycled row reports the serviceId
            // of the item bound last.
            itemView.safeClickListener {
                listener(data.serviceId)
            }
        }
    }
}
