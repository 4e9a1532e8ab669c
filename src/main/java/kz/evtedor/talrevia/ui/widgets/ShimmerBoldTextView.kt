/*
 * Shows one text that can be swapped for a shimmer loading placeholder. startShimmer runs and
 * shows the shimmer layout and hides the text, while setShimmerText fills and shows the text and
 * stops and hides the shimmer. Construction reads an initial text attribute, inflates the layout
 * into this view and shows that text only when it is non-empty.
 */
package kz.evtedor.talrevia.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import kz.evtedor.talrevia.R

class ShimmerBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mContext: Context? = null
    private var text: String? = null

    init {
        mContext = context
        initializeView(attrs, defStyleAttr)
    }

    private fun initializeView(attrs: AttributeSet?, defStyleAttr: Int) {
        mContext?.let {
            if (attrs != null && !isInEditMode) {
                val array = it.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.ShimmerBoldTextView,
                    defStyleAttr,
                    0
                )
                // Index 0: initial text
                text = array.getString(0) ?: ""
                array.recycle()
                // Inflation must come before setShimmerText, since the view lookups return null
                // until then and the safe calls would skip every update.
                initViews(it)
                if (!text.isNullOrEmpty()) {
                    setShimmerText(text!!)
                }
            }
        }
    }

    private fun initViews(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_shimmer_bold_text, this)
    }

    private fun getShimmerTv(): TextView? = findViewById(R.id.shimmerTv)

    private fun getShimmerLayout(): ShimmerFrameLayout? = findViewById(R.id.shimmerLayout)

    fun setShimmerText(text: String) {
        this.text = text
        getShimmerTv()?.text = text
        getShimmerTv()?.visibility = View.VISIBLE
        stopShimmer()
    }

    private fun stopShimmer() {
        getShimmerLayout()?.stopShimmer()
        getShimmerLayout()?.visibility = View.GONE
    }

    /**
     * Calling this after setShimmerText hides the text again until the next setShimmerText call.
     */
    fun startShimmer() {
        getShimmerLayout()?.startShimmer()
        getShimmerLayout()?.visibility = View.VISIBLE
        getShimmerTv()?.visibility = View.GONE
    }
}
