/*
 * Shows a number with a currency label and a post text, with a shimmer placeholder that replaces
 * the number row while loading. setNumber writes the number, supplies a default currency from a
 * string resource if none is set, and ends the shimmer, so it is the call that moves the view from
 * loading to loaded. The post text is set separately and is not touched by the shimmer methods.
 */
package kz.evtedor.talrevia.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import kz.evtedor.talrevia.R

class ShimmerPostTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mContext: Context? = null
    private var number: String? = null
    private var currency: String? = null
    private var postText: String? = null

    init {
        mContext = context
        initializeView(attrs, defStyleAttr)
    }

    private fun initializeView(attrs: AttributeSet?, defStyleAttr: Int) {
        mContext?.let {
            if (attrs != null && !isInEditMode) {
                // No attribute values are read before recycling, so number and postText are still
                // null below and neither setter runs during construction.
                it.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.ShimmerPostTextView,
                    defStyleAttr,
                    0
                ).recycle()

                initViews(it)

                if (!number.isNullOrEmpty()) {
                    setNumber(number!!)
                }
                if (!postText.isNullOrEmpty()) {
                    setPostText(postText!!)
                }
            }
        }
    }

    private fun initViews(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_shimmer_post_text, this)
    }

    private fun getNumberTv(): TextView = findViewById(R.id.numberTv)

    private fun getCurrencyTv(): TextView = findViewById(R.id.currencyTv)

    private fun getShimmerLayout(): ShimmerFrameLayout? = findViewById(R.id.shimmerLayout)

    private fun getNumberView(): LinearLayout = findViewById(R.id.numberView)

    private fun getPostTextTv(): TextView = findViewById(R.id.postTextTv)

    fun setNumber(number: String) {
        this.number = number
        getNumberTv().text = number
        // Fall back to the default currency label when none was set
        if (currency.isNullOrEmpty()) {
            // Because setCurrency stores the label, the default is applied only while no currency
            // is set; for example, after setNumber("500") and then setCurrency("X"), later
            // setNumber calls keep "X".
            setCurrency(context.getString(R.string.my_service_more_info_footer))
        }
        stopShimmer()
    }

    fun setCurrency(currency: String) {
        this.currency = currency
        getCurrencyTv().text = currency
    }

    private fun stopShimmer() {
        getShimmerLayout()?.stopShimmer()
        getShimmerLayout()?.visibility = View.GONE
        // The whole number row, number and currency together, comes back into view.
        getNumberView().visibility = View.VISIBLE
    }

    fun startShimmer() {
        getShimmerLayout()?.startShimmer()
        getShimmerLayout()?.visibility = View.VISIBLE
        getNumberView().visibility = View.GONE
    }

    fun setPostText(postText: String) {
        this.postText = postText
        getPostTextTv().text = postText
    }
}
