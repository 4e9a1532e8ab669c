/*
 * Binds one Stock into an inflated item layout: image, title, period, a coloured status label and
 * up to two buttons whose clicks go to the showDetails and accept callbacks passed in at
 * construction. onCreateViewHolder inflates the binding and wraps it in the inner ViewHolder, so
 * every holder shares the binder's two callbacks. Each bind call sets visibility, text, colour and
 * listeners again from the given data, so a recycled holder does not keep the previous item's
 * visible state.
 */
package kz.talrevia.promotion.impl.presentation.screen.stocks

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import kz.talrevia.promotion.impl.R
import kz.talrevia.promotion.impl.databinding.AdapterStocksItemBinding
import kz.talrevia.promotion.impl.domain.model.Stock
import kz.talrevia.promotion.impl.presentation.utils.ext.loadImageWithCache

private const val STOCK_IMAGE_RESOLUTION = "480px"
private const val STOCK_STATUS_CODE_ACCEPTED = "ACCEPTED"
private const val STOCK_STATUS_CODE_EXPIRED = "EXPIRED"

class StocksViewBinder(
    val showDetails: (Stock) -> Unit,
    val accept: (Stock) -> Unit,
) {

    inner class ViewHolder(
        private val viewBinding: AdapterStocksItemBinding,
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Captured once when the holder is created, before any bind changes the colour, so the
         * else branch can restore the layout's own colour list after this holder earlier showed an
         * ACCEPTED or EXPIRED item.
         */
        private val defaultStatusColors = viewBinding.stocksStatusTextView.textColors

        fun bind(data: Stock) {
            viewBinding.apply {

                // Only entries whose media value equals STOCK_IMAGE_RESOLUTION are loaded, in list
                // order. If none match, the image view is hidden.
                if (data.imageList.isNotEmpty()) {
                    stockImageView.isVisible = false
                    data.imageList.forEach { stockImage ->
                        if (stockImage.media.value == STOCK_IMAGE_RESOLUTION) {
                            stockImageView.isVisible = true
                            stockImageView.loadImageWithCache(stockImage.image)
                        }
                    }
                } else {
                    // Fallback used only when imageList is empty: a null or empty image hides the
                    // view, while let checks only for null, so an empty string is still passed to
                    // loadImageWithCache.
                    stockImageView.isVisible = data.image.isNullOrEmpty().not()
                    data.image?.let { image ->
                        stockImageView.loadImageWithCache(image)
                    }
                }

                stockTitle.text = data.title.orEmpty()

                // Text is set even when hidden, so a recycled holder never keeps an earlier item's
                // period.
                stockDate.isVisible = data.period.isNullOrEmpty().not()
                stockDate.text = data.period.orEmpty()

                // Only ACCEPTED and EXPIRED set a colour. Any other code, or a null status, restores
                // the layout's text colour.
                when {
                    data.status?.code == STOCK_STATUS_CODE_ACCEPTED -> {
                        stocksStatusTextView.setTextColor(
                            ContextCompat.getColor(root.context, R.color.colorTariffEthernet)
                        )
                    }

                    data.status?.code.orEmpty() == STOCK_STATUS_CODE_EXPIRED -> {
                        stocksStatusTextView.setTextColor(
                            ContextCompat.getColor(root.context, R.color.colorBalance)
                        )
                    }

                    else -> stocksStatusTextView.setTextColor(defaultStatusColors)
                }

                // With a null status the view is hidden and its text is left unchanged, since the
                // let below is skipped.
                stocksStatusTextView.isVisible = data.status != null

                data.status?.let { stocksStatus ->
                    stocksStatusTextView.text = stocksStatus.title
                }

                // The stockButtons container's visibility follows buttonDetail alone, while
                // acceptButtonView's follows buttonAccept.
                stockButtons.isVisible = data.buttonDetail != null

                data.buttonDetail?.let { buttonDetail ->
                    moreInfoTextView.text = buttonDetail.caption
                }

                acceptButtonView.isVisible = data.buttonAccept != null

                data.buttonAccept?.let { buttonAccept ->
                    acceptButtonView.text = buttonAccept.caption
                }

                // Listeners are replaced on every bind so they capture this data rather than an
                // item previously bound to the same holder.
                moreInfoTextView.setOnClickListener { showDetails.invoke(data) }
                acceptButtonView.setOnClickListener { accept.invoke(data) }
            }
        }
    }

    val layoutId: Int = R.layout.adapter_stocks_item

    /**
     * The inflater gets false for attachToParent because RecyclerView attaches item views itself.
     */
    fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder = ViewHolder(
        viewBinding = AdapterStocksItemBinding.inflate(
            inflater,
            parent,
            false,
        ),
    )
}
