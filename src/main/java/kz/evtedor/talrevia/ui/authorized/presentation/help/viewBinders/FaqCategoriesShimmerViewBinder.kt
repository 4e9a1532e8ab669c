/*
 * Builds the placeholder rows of the FAQ categories list: each row inflates its own layout and, on
 * bind, starts the shimmer of the layout's root, ignoring the item.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.AdapterHelpFaqShimmerBinding
import kz.evtedor.talrevia.ui.authorized.presentation.help.models.UIFaqShimmer

/**
 * The placeholder row shown while the FAQ categories load.
 */
class FaqCategoriesShimmerViewBinder : ItemViewBinder<UIFaqShimmer, FaqCategoriesShimmerViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return ViewHolder(AdapterHelpFaqShimmerBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UIFaqShimmer) = holder.bind()

    inner class ViewHolder(
        private val viewBinding: AdapterHelpFaqShimmerBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind() {
            // Called on each bind, so a recycled row starts animating again.
            viewBinding.root.startShimmer()
        }
    }
}
