/*
 * Shows a button with a label and a progress spinner that reflects one of three statuses. The
 * two-argument constructor inflates the layout and then reads styled attributes for two labels and
 * a starting status. updateSwitcherButtonView then sets the text, background, text colour and
 * visibility for that status. Child views are looked up on every access rather than cached.
 */
package kz.evtedor.talrevia.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.belrevo.core_application.utils.extensions.textColor

import kz.evtedor.talrevia.R

class CustomSwitcherButton : FrameLayout {

    private var primaryText: String? = null
    private var secondaryText: String? = null
    private var csbStatus: Int = 0

    /**
     * These getters resolve the child on each access and need the layout inflated first, which the
     * one-argument constructor does not do.
     */
    private val statusBv: TextView get() = findViewById<TextView>(R.id.statusBv)
    private val switcherButton: FrameLayout get() = findViewById<FrameLayout>(R.id.switcherButton)
    private val progressBar: ProgressBar get() = findViewById<ProgressBar>(R.id.progressBar)

    constructor(context: Context) : super(context) {
    }

    /**
     * Inflation must precede initAttributes, because that method writes to statusBv through the
     * getter.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initComponent();
        initAttributes(context, attrs)
    }

    enum class Status(val status: Int) {
        CONNECTED(0),
        DISCONNECTED(1),
        IN_PROGRESS(2);

        companion object {
            /**
             * Values matching no entry fall back to IN_PROGRESS; for example, 5 yields
             * IN_PROGRESS.
             */
            fun findByValue(value: Int): Status {
                for (item in Status.values()) {
                    if (item.status == value) {
                        return item
                    }
                }
                return IN_PROGRESS
            }
        }
    }

    private fun initAttributes(context: Context, attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomSwitcherButton, 0, 0)
                ?: return
        try {
            // Attributes are read by position 0, 1 and 2 within the styleable. Status defaults to
            // 0, which findByValue maps to CONNECTED.
            primaryText = typedArray.getString(0)
            secondaryText = typedArray.getString(1)
            csbStatus = typedArray.getInt(2, 0)
            // The status update below may replace this label with secondaryText when the status is
            // CONNECTED.
            statusBv.setText(primaryText)
            updateSwitcherButtonView(Status.findByValue(csbStatus))
        } finally {
            // Recycled in finally so the array is released even if a read throws.
            typedArray.recycle()
        }
    }

    private fun initComponent() {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_switcher_button, this, true)
    }

    fun updateSwitcherButtonView(status: Status) {
        when (status) {
            Status.CONNECTED -> initViewOnConnected()
            Status.DISCONNECTED -> initViewOnDisconnected()
            Status.IN_PROGRESS -> initViewOnProgress()
        }
    }

    private fun initViewOnConnected() {
        statusBv.text = secondaryText
        statusBv.isEnabled = true
        switcherButton.setBackgroundResource(R.drawable.bg_faq_detail_feedback_no_button_clickable)
        statusBv.textColor(R.color.colorAccent)
        statusBv.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        isEnabled = true
    }

    private fun initViewOnDisconnected() {
        statusBv.text = primaryText
        statusBv.isEnabled = true
        switcherButton.setBackgroundResource(R.drawable.bg_faq_detail_feedback_yes_button_clickable)
        statusBv.textColor(R.color.colorWhite)
        statusBv.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        isEnabled = true
    }

    /**
     * Text, background and colour from the previous status stay in place. The label becomes
     * INVISIBLE rather than GONE, so it keeps its layout space while the spinner shows and the
     * whole view is disabled.
     */
    private fun initViewOnProgress() {
        statusBv.visibility = View.INVISIBLE
        statusBv.isEnabled = false
        progressBar.visibility = View.VISIBLE
        isEnabled = false
    }


}
