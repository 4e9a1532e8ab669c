/*
 * Shows each DetailingItemDTO as one row in a multi-type list. onCreateViewHolder inflates the row
 * layout and wraps it in a ViewHolder. onBindViewHolder passes the item to that holder, which
 * fills the texts and the icon. The holder also keeps the item, so a tap on the row sends the item
 * it currently shows to clickItem.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.todayDetailing.viewBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.core_application.utils.extensions.loadImage
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.AdapterTodayDetailingBinding
import kz.evtedor.talrevia.ui.authorized.data.models.DetailingItemDTO
import kz.evtedor.talrevia.utils.IconUtils
import kz.evtedor.talrevia.utils.ext.camelToSnakeCase

class TodayDetailingViewBinder(
    private val clickItem: (DetailingItemDTO) -> Unit,
) :
    ItemViewBinder<DetailingItemDTO, TodayDetailingViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: DetailingItemDTO) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = AdapterTodayDetailingBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val viewBinding: AdapterTodayDetailingBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * bind must assign this before the click listener set up in init reads it, because a
         * lateinit property throws if it is read before it is assigned.
         */
        private lateinit var localItem: DetailingItemDTO

        init {
            // The listener is set up once for each holder and reads localItem when the row is
            // tapped, so a recycled holder reports its latest bound item.
            itemView.setOnClickListener {
                clickItem(localItem)
            }
        }

        /**
         * The returned value is whatever the icon branch produces, and onBindViewHolder does not
         * use it.
         */
        fun bind(item: DetailingItemDTO): Unit? {
            localItem = item
            viewBinding.categoryTitleTextView.text = localItem.spendingType
            viewBinding.categorySubtitleTextView.text = localItem.spendingTypeDetail
            viewBinding.categoryTotalPriceTextView.text = localItem.amount
            viewBinding.categoryTimeTextView.text = localItem.time
            // The time view is hidden when time is null or empty, so a missing time leaves no
            // blank gap.
            viewBinding.categoryTimeTextView.isVisible = !localItem.time.isNullOrEmpty()

            // Without an icon URL the icon is taken from the bundled drawables
            return if (localItem.iconUrl.isNullOrEmpty()) {
                // The icon name is converted with camelToSnakeCase before it is looked up as a
                // drawable resource name.
                viewBinding.categoryIconView.setImageResource(
                    IconUtils.getDrawableResIdFromString(
                        viewBinding.root.context,
                        localItem.icon.camelToSnakeCase(),
                    ),
                )
            } else {
                localItem.iconUrl?.let { viewBinding.categoryIconView.loadImage(it) }
            }
        }
    }
}
