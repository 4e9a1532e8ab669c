/*
 * Binds label and info entries into collapsible rows. Each row shows its label, and a tap on its
 * menu view shows or hides the info text and swaps the show and hide arrows. The first occurrence
 * of a fixed word in the info text is colored scarlet. Whether a row is expanded is held only in
 * view visibility, which is read at bind time, and not in the items.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariffAdditionalInfo.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAdapter
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseViewHolder
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariffAdditionalInfo.model.UIAdditionalInfo

class AdditionalInfoRecyclerAdapter : BaseAdapter<UIAdditionalInfo>() {

    companion object {
        /**
         * Matched case-sensitively, so the word in lower case is not highlighted.
         */
        private const val HIGHLIGHT_WORD = "BOOSTER"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UIAdditionalInfo> {
        return AdditionalInfoViewHolder(R.layout.tariff_additional_info_recycler_item, parent)
    }

    inner class AdditionalInfoViewHolder(layoutId: Int, parent: ViewGroup) : BaseViewHolder<UIAdditionalInfo>(layoutId, parent) {

        /**
         * Taken from the parent when the holder is created and used only for the color lookup in
         * highlightWord.
         */
        var mContext: Context? = parent.context

        override fun onBind(item: UIAdditionalInfo) {
            var isShown = false
            super.onBind(item)
            itemView.run {
                findViewById<TextView>(R.id.infoLabelTextView).text = item.label
                highlightWord(findViewById(R.id.infoTextView), item.info)

                // Reads the expanded state from the show arrow: VISIBLE means collapsed (false),
                // GONE means expanded (true), and INVISIBLE also gives false. A recycled view
                // keeps its visibilities, so a rebound row starts in whatever state its view last
                // had.
                isShown = when (findViewById<View>(R.id.showArrowImageView).visibility) {
                    View.VISIBLE -> {
                        false
                    }
                    View.GONE -> {
                        true
                    }
                    else -> false
                }

                // The listener captures this bind's isShown and replaces any listener set by an
                // earlier bind. Each tap flips the three visibilities and the flag together, so
                // the next tap reverses it.
                findViewById<RecyclerView>(R.id.menuRelativeView).setOnClickListener {
                    if (isShown) {
                        findViewById<View>(R.id.showArrowImageView).visibility = View.VISIBLE
                        findViewById<View>(R.id.hideArrowImageView).visibility = View.GONE
                        findViewById<View>(R.id.infoTextView).visibility = View.GONE
                        isShown = false
                    } else {
                        findViewById<View>(R.id.showArrowImageView).visibility = View.GONE
                        findViewById<View>(R.id.hideArrowImageView).visibility = View.VISIBLE
                        findViewById<View>(R.id.infoTextView).visibility = View.VISIBLE
                        isShown = true
                    }
                }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun highlightWord(textView: TextView, info: String) {
            if (info.contains(HIGHLIGHT_WORD)) {
                // Only the first occurrence is colored: for "Get BOOSTER now" match is 4, and the
                // span covers 4 up to 11, end exclusive.
                val match = info.indexOf(HIGHLIGHT_WORD)
                val spanText = SpannableString(info)

                // With no context, the text is still set as spannable, but without color.
                mContext?.let {
                    spanText.setSpan(ForegroundColorSpan(ContextCompat.getColor(it, R.color.colorScarlet)), match, match + HIGHLIGHT_WORD.length, 0)
                }

                textView.setText(spanText, TextView.BufferType.SPANNABLE)
            } else {
                textView.text = info
            }
        }
    }
}
