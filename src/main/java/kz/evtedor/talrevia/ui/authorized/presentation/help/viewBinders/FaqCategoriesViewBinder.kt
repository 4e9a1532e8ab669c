/*
 * Shows each FaqCategoriesDTO as a list row with its title, and passes the tapped row's category
 * to listener.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.AdapterHelpFaqBinding
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqCategoriesDTO

class FaqCategoriesViewBinder(
    val listener: (FaqCategoriesDTO) -> Unit
) : ItemViewBinder<FaqCategoriesDTO, FaqCategoriesViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val viewBinding = AdapterHelpFaqBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FaqCategoriesDTO) =
        holder.bind(data = item)

    inner class ViewHolder(
        private val viewBinding: AdapterHelpFaqBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        // Holds the item bound last. The click listener reads it at tap time, so bind must set it
        // before the row can be tapped.
        private lateinit var faqCategoryData: FaqCategoriesDTO

        // The listener is attached once per holder, not on every bind, yet it still reports the
        // current item because it reads faqCategoryData when clicked.
        init {
            itemView.setOnClickListener {
                listener(faqCategoryData)
            }
        }

        fun bind(data: FaqCategoriesDTO) {
            faqCategoryData = data
            with(viewBinding) {
                serviceTitleTextView.text = data.title
            }
        }
    }

}
