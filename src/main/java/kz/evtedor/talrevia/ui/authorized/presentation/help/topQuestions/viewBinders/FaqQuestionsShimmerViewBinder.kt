/*
 * Builds the placeholder rows of the questions list: each row inflates its own layout and, when
 * bound, starts the shimmer animation of the layout's root. The bound item itself is never read.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.topQuestions.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.AdapterFaqDetailShimmerBinding
import kz.evtedor.talrevia.ui.authorized.presentation.help.models.UIFaqShimmer

/**
 * The placeholder row shown while the questions load.
 */
class FaqQuestionsShimmerViewBinder : ItemViewBinder<UIFaqShimmer, FaqQuestionsShimmerViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflated with attachToRoot false, because RecyclerView adds the row itself.
        return ViewHolder(AdapterFaqDetailShimmerBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UIFaqShimmer) = holder.bind()

    inner class ViewHolder(
        private val viewBinding: AdapterFaqDetailShimmerBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind() {
            // Runs on every bind, so reused rows start animating again.
            viewBinding.root.startShimmer()
        }
    }
}
