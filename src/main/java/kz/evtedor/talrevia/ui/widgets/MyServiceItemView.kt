/*
 * Shows one service entry with a title, a subtitle, a cost and a suffix, a loading shimmer over
 * the cost, and a pair of connect and connected buttons. The constructor reads four XML
 * attributes, inflates the layout into this frame and pushes the values through the public
 * setters. The layout is inflated only when attributes are supplied and the view is not in edit
 * mode. Child views are looked up again on every access. Setting a cost always ends the shimmer,
 * and startShimmer brings it back.
 */
package kz.evtedor.talrevia.ui.widgets

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import kz.evtedor.talrevia.R

class MyServiceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each getter calls findViewById on every access, so it returns the child from the inflated
     * layout, or null before inflation.
     */
    private val internetServiceTitleTextView get() = findViewById<TextView>(R.id.internetServiceTitleTextView)
    private val internetServiceSubtitleTextView get() = findViewById<TextView>(R.id.internetServiceSubtitleTextView)
    private val costTextView get() = findViewById<TextView>(R.id.costTextView)
    private val costPostTextView get() = findViewById<TextView>(R.id.costPostTextView)
    private val costShimmerLayout get() = findViewById<ShimmerFrameLayout?>(R.id.costShimmerLayout)
    private val costView get() = findViewById<LinearLayout>(R.id.costView)
    private val connectButtonView get() = findViewById<TextView>(R.id.connectButtonView)
    private val connectedButtonView get() = findViewById<TextView>(R.id.connectedButtonView)

    private var mTitle: String? = null
    private var mSubtitle: String? = null
    private var mCostPostText: String? = null
    private var mMoreInfoButton: TextView? = null
    private var mConnectServiceButton: TextView? = null
    private var mConnectedServiceButton: TextView? = null
    private var cost: String? = null

    init {
        initializeView(attrs, defStyleAttr)
    }

    /**
     * Styleable indices 3, 2, 1 and 0 feed title, subtitle, post text and cost, and the typed
     * array is recycled before the layout is inflated.
     */
    fun initializeView(attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        if (attrs != null && !isInEditMode()) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.MyServiceItemView, defStyleAttr, 0
            )
            mTitle = typedArray.getString(3)
            mSubtitle = typedArray.getString(2)
            mCostPostText = typedArray.getString(1)
            cost = typedArray.getString(0)
            typedArray.recycle()

            // With this view as the root, inflate attaches the layout's children to this frame and
            // returns this view, so the button lookups below search it.
            val binding = LayoutInflater.from(context)
                .inflate(R.layout.view_my_service_internet_item, this)

            mMoreInfoButton = binding.findViewById(R.id.moreInfoTextView)
            mConnectServiceButton = binding.findViewById(R.id.connectButtonView)
            mConnectedServiceButton = binding.findViewById(R.id.connectedButtonView)

            setTitle(mTitle)
            setSubtitle(mSubtitle)
            // A missing cost still calls setCost, which hides the shimmer, and a missing post text
            // becomes a single space.
            setCost(cost ?: "")
            setCostPostText(mCostPostText ?: "")
        }
    }

    fun setTitle(text: String?) {
        mTitle = text
        internetServiceTitleTextView?.text = mTitle
    }

    /**
     * Spanned overloads show styled text but leave the stored string fields unchanged.
     */
    fun setTitle(text: Spanned?) {
        internetServiceTitleTextView?.text = text
    }

    fun setSubtitle(text: String?) {
        mSubtitle = text
        // A null subtitle keeps whatever text the view already shows.
        if (text != null) {
            internetServiceSubtitleTextView.text = mSubtitle
        }
    }

    fun setSubtitle(text: Spanned?) {
        if (text != null) {
            internetServiceSubtitleTextView.text = text
        }
    }

    fun setCost(price: String?) {
        cost = price
        if (price != null) {
            costTextView.text = cost
        }
        // Runs even for a null price, so any setCost call ends the loading state.
        stopShimmer()
    }

    fun setCost(price: Spanned?) {
        if (price != null) {
            costTextView.text = price
        }
        stopShimmer()
    }

    fun setCostPostText(text: String?) {
        // The leading space separates the suffix from the cost, so "month" becomes " month" and
        // null becomes " ".
        mCostPostText = " ${text.orEmpty()}"
        costPostTextView.text = mCostPostText
    }

    fun setCostPostText(text: Spanned?) {
        costPostTextView.text = text
    }

    fun startShimmer() {
        // The shimmer layout is looked up as nullable, so these calls are skipped if the layout
        // lacks it, while the cost row is still hidden.
        costShimmerLayout?.startShimmer()
        costShimmerLayout?.visibility = VISIBLE
        costView.visibility = GONE
    }

    fun stopShimmer() {
        costShimmerLayout?.stopShimmer()
        costShimmerLayout?.visibility = GONE
        costView.visibility = VISIBLE
    }

    fun setConnectButtonVisibilty(visible: Boolean) {
        // Exactly one of the two buttons is visible after each call.
        if (visible) {
            connectButtonView.visibility = VISIBLE
            connectedButtonView.visibility = GONE
        }
        else {
            connectButtonView.visibility = GONE
            connectedButtonView.visibility = VISIBLE
        }
    }

    /**
     * Returns the buttons cached in initializeView, which are null if the layout was never
     * inflated.
     */
    fun getMoreInfoButton() = mMoreInfoButton

    fun getConnectServiceButton() = mConnectServiceButton

    fun getConnectedServiceButton() = mConnectedServiceButton

}
