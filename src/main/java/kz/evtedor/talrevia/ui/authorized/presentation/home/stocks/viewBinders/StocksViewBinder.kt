/*
 * Fills one stock row of a list from a StocksDTO and sends clicks on its two buttons to the
 * caller's callbacks. The multi-adapter inflates AdapterStocksItemBinding in onCreateViewHolder
 * and passes each item to ViewHolder.bind. bind picks the image, sets the title and period, and
 * colours the status by its code. It also shows or hides each part depending on whether its data
 * is present. Holders are recycled, so bind sets visibility, text colour and listeners again on
 * every call instead of relying on earlier state.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.viewBinders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat

import com.belrevo.core_application.utils.extensions.loadImageWithCache
import com.belrevo.multiAdapter.ItemViewBinder

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.AdapterStocksItemBinding
import kz.evtedor.talrevia.ui.authorized.data.models.StocksDTO
import kz.evtedor.talrevia.ui.authorized.data.models.StocksResolutedImageDTO

class StocksViewBinder(
    val showDetails: (StocksDTO) -> Unit,
    val accept: (StocksDTO) -> Unit,
) : ItemViewBinder<StocksDTO, StocksViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(AdapterStocksItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StocksDTO) {
        holder.bind(data = item)
    }

    inner class ViewHolder(
        private val viewBinding: AdapterStocksItemBinding,
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * This is read once, when the holder is created and before any bind changes the colour, so
         * that later binds can restore the layout's own colour list.
         */
        private val defaultStatusColors = viewBinding.stocksStatusTextView.textColors

        fun bind(data: StocksDTO) {
            viewBinding.apply {
                val imageList = data.imageList
                // Prefer the 480px variant from the image list; fall back to the single image
                if (!imageList.isNullOrEmpty()) {
                    // The image is hidden first and becomes visible only if some entry's media
                    // value is 480px. If several entries match, each one is loaded in turn and the
                    // last one shows.
                    stockImageView.visibility = View.GONE
                    imageList.forEach { imageDTO: StocksResolutedImageDTO ->
                        if (imageDTO.media.value == "480px") {
                            stockImageView.visibility = View.VISIBLE
                            stockImageView.loadImageWithCache(imageDTO.image)
                        }
                    }
                } else {
                    // A null image and an empty image both hide the view. The let below skips only
                    // null.
                    stockImageView.visibility = if (data.image.isNullOrEmpty()) View.GONE else View.VISIBLE
                    data.image?.let {
                        stockImageView.loadImageWithCache(it)
                    }
                }

                stockTitle.text = data.title ?: ""
                // The text is always set, to an empty string when the period is null, so a
                // recycled row never shows an old date.
                stockDate.visibility = if (data.period.isNullOrEmpty()) View.GONE else View.VISIBLE
                stockDate.text = data.period ?: ""

                // Only ACCEPTED and EXPIRED set the text colour. Any other code restores the
                // layout's colour.
                if (data.status?.code == "ACCEPTED") {
                    stocksStatusTextView.setTextColor(ContextCompat.getColor(root.context, R.color.colorTariffEthernet))
                } else if (data.status?.code == "EXPIRED") {
                    stocksStatusTextView.setTextColor(ContextCompat.getColor(root.context, R.color.colorBalance))
                } else {
                    stocksStatusTextView.setTextColor(defaultStatusColors)
                }
                // When the status is null the label is hidden and its text is left as it was.
                stocksStatusTextView.visibility = if (data.status != null) View.VISIBLE else View.GONE
                data.status?.let {
                    stocksStatusTextView.text = it.title
                }
                // Whether buttonDetail is present decides the visibility of the whole stockButtons
                // group, and its caption becomes the more-info text.
                stockButtons.visibility = if (data.buttonDetail != null) View.VISIBLE else View.GONE
                data.buttonDetail?.let {
                    moreInfoTextView.text = it.caption
                }
                acceptButtonView.visibility = if (data.buttonAccept != null) View.VISIBLE else View.GONE
                data.buttonAccept?.let {
                    acceptButtonView.text = it.caption
                }

                // The listeners are set on every bind so that a recycled holder reports the item
                // it now shows, not the one it first held.
                moreInfoTextView.setOnClickListener {
                    showDetails(data)
                }
                acceptButtonView.setOnClickListener {
                    accept(data)
                }
            }
        }
    }

}
