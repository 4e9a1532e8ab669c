/*
 * Renders each FeedbackEntryDTO as a row for the multi-type adapter: title, description and an
 * optional icon. Tapping the row passes the entry's contact string to the listener given in the
 * constructor.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.faqFeedback.viewBinders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belrevo.multiAdapter.ItemViewBinder

import kz.evtedor.talrevia.databinding.AdapterFaqFeedbackBinding
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FeedbackEntryDTO
import kz.evtedor.talrevia.utils.IconUtils
import kz.evtedor.talrevia.utils.ext.camelToSnakeCase

class FaqFeedbackViewBinder(val listener: (String) -> Unit) :
    ItemViewBinder<FeedbackEntryDTO, FaqFeedbackViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = AdapterFaqFeedbackBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FeedbackEntryDTO) {
        holder.bind(item)
    }

    inner class ViewHolder(private val viewBinding: AdapterFaqFeedbackBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(data: FeedbackEntryDTO) {
            viewBinding.feedbackTitle.text = data.title
            viewBinding.feedbackSubtitle.text = data.description
            // Both branches set visibility because holders are recycled. Without the VISIBLE
            // reset, a row reusing a holder whose icon was hidden would stay hidden. The icon name
            // goes through camelToSnakeCase before IconUtils resolves it to a drawable id.
            if (!data.icon.isNullOrEmpty()) {
                viewBinding.feedbackIconView.setImageResource(IconUtils.getDrawableResIdFromString(viewBinding.root.context, data.icon.camelToSnakeCase()))
                viewBinding.feedbackIconView.visibility = View.VISIBLE
            } else {
                viewBinding.feedbackIconView.visibility = View.GONE
            }
            // The listener is replaced on every bind, so a recycled holder reports the contact of
            // the item it shows now, not of an earlier one.
            viewBinding.feedbackItemViewGroup.setOnClickListener {
                listener(data.contact)
            }
        }
    }
}
