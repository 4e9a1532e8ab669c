/*
 * Shows a label and a value pair in a frame. Without XML attributes the layout is only inflated.
 * With attributes, index 0 gives the label and index 1 gives the value, and each is applied only
 * when it is non-empty. The setters store the text and write it into children that are looked up
 * again on each call.
 */
package kz.evtedor.talrevia.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import kz.evtedor.talrevia.R

class MyTariffDataItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private val dataTv get() = findViewById<TextView>(R.id.dataTv)
    private val dataValueTv get() = findViewById<TextView>(R.id.dataValueTv)

    private var mContext: Context? = null
    private var text: String? = null
    private var textValue: String? = null

    init {
        this.mContext = context
        initializeView(attrs, defStyleAttr)
    }

    /**
     * With attributes in edit mode nothing is inflated, so the setters would find no children.
     */
    private fun initializeView(attrs: AttributeSet? = null, defStyleAttr: Int = 0) {

        // Without XML attributes the layout is inflated with its own text and no attributes are
        // read.
        if (mContext == null) return
        if (attrs == null) {
            initViews(mContext!!)
            return
        }

        if (!isInEditMode()) {
            val typedArray = mContext!!.theme.obtainStyledAttributes(
                attrs, R.styleable.MyTariffDataItemView, defStyleAttr, 0
            )
            // Missing attributes become "", and the checks below skip them, leaving the layout's
            // own text.
            text = typedArray.getString(0) ?: ""
            textValue = typedArray.getString(1) ?: ""

            typedArray.recycle()

            initViews(mContext!!)

            if (text.isNullOrEmpty().not()) {
                setMyTariffData(text!!)
            }

            if (textValue.isNullOrEmpty().not()) {
                setMyTariffDataValue(textValue!!)
            }
        }
    }

    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_my_tariff_data_item, this)
    }

    /**
     * Each setter needs the layout to be inflated first, because dataTv and dataValueTv are looked
     * up on each call.
     */
    fun setMyTariffData(text: String) {
        this.text = text
        dataTv.text = text
    }

    fun setMyTariffDataValue(text: String) {
        this.textValue = text
        dataValueTv.text = text
    }
}
