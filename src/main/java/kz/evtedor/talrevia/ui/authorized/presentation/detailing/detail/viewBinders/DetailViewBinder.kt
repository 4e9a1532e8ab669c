/*
 * Renders one UIDetailItem as a spending row. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder passes each item to ViewHolder.bind, which fills in the title, subtitle,
 * amount, time and icon. RecyclerView reuses holders, so bind resets visibility and title gravity
 * on every call instead of relying on what the previous item left behind.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.viewBinders

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.multiAdapter.ItemViewBinder
import kz.evtedor.talrevia.databinding.AdapterDetailingDetailBinding
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.model.UIDetailItem
import kz.evtedor.talrevia.utils.ext.loadImageWithUrlOrResource

class DetailViewBinder
    : ItemViewBinder<UIDetailItem, DetailViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: UIDetailItem) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = AdapterDetailingDetailBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val viewBinding: AdapterDetailingDetailBinding)
        : RecyclerView.ViewHolder(viewBinding.root) {

        private var localItem: UIDetailItem? = null

        /**
         * Read once from the inflated layout when the holder is created, before any bind can
         * change it, so later binds can restore the layout's own gravity.
         */
        private val defaultTitleGravity = viewBinding.detailTitleTextView.gravity

        fun bind(item: UIDetailItem) {
            localItem = item

            with(viewBinding) {
                detailTitleTextView.text = item.spendingName
                detailSubtitleTextView.text = item.spendingDetail
                leftPriceTextView.text = item.amount
                leftTimeTextView.text = item.time

                // A subtitle or time that is null or empty is set to GONE, so it takes no space in
                // the row; a non-empty value makes it visible again on a reused holder.
                detailSubtitleTextView.visibility =
                    if (item.spendingDetail.isNullOrEmpty()) View.GONE else View.VISIBLE
                leftTimeTextView.visibility =
                    if (item.time.isNullOrEmpty()) View.GONE else View.VISIBLE

                detailIconView.apply {
                    loadImageWithUrlOrResource(item.iconUrl, item.icon)
                }

                // Without a subtitle the title is centred vertically in the row
                if (item.spendingDetail.isEmpty()) {
                    detailTitleTextView.gravity = Gravity.CENTER_VERTICAL
                    detailSubtitleTextView.visibility = View.GONE
                } else {
                    // Restoring the saved gravity is needed because holders are recycled: a row
                    // first bound without a subtitle would otherwise keep a centred title when
                    // reused for an item that has one.
                    detailTitleTextView.gravity = defaultTitleGravity
                }
            }
        }
    }
}
