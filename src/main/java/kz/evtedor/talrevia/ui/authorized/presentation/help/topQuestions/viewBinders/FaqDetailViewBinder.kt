/*
 * Shows each FaqQuestionsDTO as a list row with its title, and passes the row's own item to
 * itemClickedListener when its label group is tapped.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.topQuestions.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.AdapterFaqDetailBinding
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqQuestionsDTO

class FaqDetailViewBinder(
    private val itemClickedListener: ((FaqQuestionsDTO) -> Unit),
) : ItemViewBinder<FaqQuestionsDTO, FaqDetailViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = AdapterFaqDetailBinding.inflate(inflater, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FaqQuestionsDTO) {
        holder.bind(data = item)
    }

    inner class ViewHolder(
        private val viewBinding: AdapterFaqDetailBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(data: FaqQuestionsDTO) {
            with(viewBinding) {
                labelView.text = data.title
                // A new listener is set on every bind, so a recycled holder reports the item it
                // now shows and not one it showed before.
                labelViewGroup.setOnClickListener { itemClickedListener.invoke(data) }
            }
        }
    }

}
