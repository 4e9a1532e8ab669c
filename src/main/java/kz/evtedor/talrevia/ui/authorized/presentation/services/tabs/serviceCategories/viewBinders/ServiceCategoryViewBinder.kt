/*
 * Binds each CategoriesDTO in a multi-type list to an inflated row that shows the category's title
 * and icon. Taps are reported through the constructor's listener as Pair(categoryId, title), which
 * is the same shape that controlNavigation accepts.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.tabs.serviceCategories.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.AdapterMyServiceAllRecyclerBinding
import kz.evtedor.talrevia.ui.authorized.data.models.CategoriesDTO
import kz.evtedor.talrevia.utils.IconUtils
import kz.evtedor.talrevia.utils.ext.camelToSnakeCase

class ServiceCategoryViewBinder(val listener: (Pair<String, String>) -> Unit
) : ItemViewBinder<CategoriesDTO, ServiceCategoryViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = AdapterMyServiceAllRecyclerBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CategoriesDTO) {
        holder.bind(item)
    }

    inner class ViewHolder(private val viewBinding: AdapterMyServiceAllRecyclerBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(data: CategoriesDTO) {
            viewBinding.apply {
                serviceItemView.setTitleText(data.title)
                // The icon string is converted from camelCase to snake_case before being resolved
                // to a drawable resource id by name.
                serviceItemView.setIcon(
                    IconUtils.getDrawableResIdFromString(
                        root.context,
                        data.icon.camelToSnakeCase()
                    )
                )
                // The click listener is reassigned on every bind, so a recycled row always reports
                // the item it currently shows rather than an earlier one.
                serviceItemView.setOnClickListener {
                    listener.invoke(Pair(data.categoryId, data.title))
                }
            }
        }
    }
}
