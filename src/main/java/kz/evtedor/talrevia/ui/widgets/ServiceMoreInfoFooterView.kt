/*
 * Shows a service's cost, the text after the cost and its currency, and switches between a connect
 * button and a disconnect button. Construction reads three string attributes, inflates the layout
 * as this view's own children and passes the strings through the same setters callers use later.
 * Each setter stores the value and writes it to its view at once. Inflation and the button lookups
 * run only when attributes are present and the view is not in edit mode; otherwise both button
 * fields stay null.
 */
package kz.evtedor.talrevia.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import kz.evtedor.talrevia.R

class ServiceMoreInfoFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mCost: String? = null
    private var mCostPostText: String? = null
    private var mCurrency: String? = null
    private var mConnectServiceButton: Button? = null
    private var mDisconnectServiceButton: Button? = null
    
    private fun getServiceCostTextView(): TextView = findViewById(R.id.serviceCostTextView)
    
    private fun getCostPostTextView(): TextView = findViewById(R.id.costPostTextView)
    
    private fun getCurrencyTextView(): TextView = findViewById(R.id.currencyTextView)
    
    /**
     * Button is a subclass of TextView, so the connect button can be fetched under this type just
     * to change its visibility.
     */
    private fun getServiceConnectButtonView(): TextView = findViewById(R.id.serviceConnectButtonView)

    init {
        initializeView(attrs, defStyleAttr)
    }

    fun initializeView(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null && !isInEditMode) {
            val array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ServiceMoreInfoFooterView,
                defStyleAttr,
                0
            )
            
            // Styleable indices: 0 = cost, 1 = currency, 2 = cost post text
            mCost = array.getString(0)
            mCostPostText = array.getString(2)
            mCurrency = array.getString(1)
            array.recycle()

            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Passing this as root attaches the inflated children directly to this FrameLayout,
            // which is why the getters above can find them with findViewById on this view.
            val view = inflater.inflate(R.layout.view_service_more_info_footer, this)

            mConnectServiceButton = view.findViewById(R.id.serviceConnectButtonView)
            mDisconnectServiceButton = view.findViewById(R.id.serviceDisconnectButtonView)

            // setCost takes a non-null String, so a missing attribute becomes an empty string and
            // the view shows nothing.
            setCost(mCost ?: "")
            setCostPostText(mCostPostText ?: "")
            setCurrency(mCurrency ?: "")
        }
    }

    fun setCost(number: String) {
        mCost = number
        getServiceCostTextView().text = mCost
    }

    fun setCostPostText(text: String?) {
        mCostPostText = text
        getCostPostTextView().text = mCostPostText
    }

    fun setCurrency(currency: String?) {
        mCurrency = currency
        getCurrencyTextView().text = mCurrency
    }

    fun setConnectButtonVisibility(visible: Boolean) {
        getServiceConnectButtonView().visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only the exact status "disconnectService" shows the disconnect button with the given text;
     * any other value, such as "connect" or an empty string, shows the connect button instead, and
     * the other button is set to GONE.
     */
    fun setStatus(status: String, text: String) {
        if (status == "disconnectService") {
            mDisconnectServiceButton?.text = text
            mDisconnectServiceButton?.visibility = View.VISIBLE
            mConnectServiceButton?.visibility = View.GONE
        } else {
            mConnectServiceButton?.text = text
            mConnectServiceButton?.visibility = View.VISIBLE
            mDisconnectServiceButton?.visibility = View.GONE
        }
    }
    
    fun getConnectButton(): Button? = mConnectServiceButton
    
    fun getDisconnectButton(): Button? = mDisconnectServiceButton
}
