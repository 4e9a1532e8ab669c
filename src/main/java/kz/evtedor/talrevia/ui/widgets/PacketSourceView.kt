/*
 * Shows a package resource as a type label, a remaining amount, a total, a read-only progress bar,
 * a valid date and an optional notice. All constructors funnel into the three-argument one, which
 * reads four attributes, inflates the layout and applies only the non-zero or non-empty values.
 * The bar's maximum comes from the total measure and its progress from the left measure. Each text
 * field has String and Spanned setters, and several of them hide the view when the text is empty.
 */
package kz.evtedor.talrevia.ui.widgets

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isVisible
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.utils.ext.fromHtml

class PacketSourceView : RelativeLayout {

    private val progressBar get() = findViewById<SeekBar>(R.id.progressBar)
    private val tvType get() = findViewById<TextView?>(R.id.tvType)
    private val remainingTv get() = findViewById<TextView>(R.id.remainingTv)
    private val tvResourceTotal get() = findViewById<TextView?>(R.id.tvResourceTotal)
    private val measureLeftTv get() = findViewById<TextView>(R.id.measureLeftTv)
    private val activeDateTv get() = findViewById<TextView>(R.id.activeDateTv)
    private val noticeTv get() = findViewById<TextView>(R.id.noticeTv)
    private val packetSourceViewRoot get() = findViewById<LinearLayout>(R.id.packetSourceViewRoot)
    private val noticeView get() = findViewById<FrameLayout>(R.id.noticeView)

    private var packetText: String? = null
    /**
     * Zero stands for "not given", and initializeView skips the matching setter for it.
     */
    private var packetTotalMeasure: Int? = 0
    private var packetLeftMeasure: Int? = 0
    private var packetValidDate: String? = null
    private var mContext: Context? = null

    /**
     * Both shorter constructors delegate, so initializeView runs exactly once per instance.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        this.mContext = context
        initializeView(attrs, defStyleAttr)
    }

    private fun initializeView(attrs: AttributeSet? = null, defStyleAttr: Int = 0) {

        if (mContext == null) return

        // The attributes are read even when attrs is null, in which case the values come only from
        // defStyleAttr or fall back to 0 and null.
        if (!isInEditMode()) {
            val typedArray = mContext!!.theme.obtainStyledAttributes(
                attrs, R.styleable.PacketSourceView, defStyleAttr, 0
            )
            packetText = typedArray.getString(1)
            packetTotalMeasure =
                typedArray.getInt(2, 0)
            packetLeftMeasure = typedArray.getInt(0, 0)
            packetValidDate = typedArray.getString(3)

            typedArray.recycle()

            LayoutInflater.from(mContext!!).inflate(R.layout.view_packet_source_item, this)

            // Disabling the SeekBar leaves it as a display that ignores dragging.
            progressBar.isEnabled = false
            // The total is applied before the left amount so that progress is clamped against the
            // real maximum rather than the bar's default.
            if (packetTotalMeasure != null && packetTotalMeasure != 0) {
                setTotalMeasure(packetTotalMeasure!!)
            }
            if (packetLeftMeasure != null && packetLeftMeasure != 0) {
                setLeftMeasure(packetLeftMeasure!!, true)
            }
            if (packetValidDate.isNullOrEmpty().not()) {
                setValidDate(packetValidDate!!)
            }
            // For example, "%s GB" with a total of 10 becomes "10 GB", and with a total of 0 no
            // main text is set at all.
            if (packetText.isNullOrEmpty().not() && packetTotalMeasure != null && packetTotalMeasure != 0) {
                // Substitute the total amount into the "%s" placeholder of the text
                if (packetText!!.contains("%s")) {
                    packetText = packetText!!.replace("%s", packetTotalMeasure.toString())
                }
                setMainText(packetText!!)
            }

        }
    }

    fun setMainText(text: String) {
        packetText = text
        tvType?.text = text
    }

    /**
     * Unlike the String overload, this does not update packetText.
     */
    fun setMainText(text: Spanned?) {
        tvType?.run { setText(text) }
    }

    fun setRemaining(text: String) {
        remainingTv?.run { setText(text) }
    }

    fun setRemaining(text: Spanned?) {
        // A null or empty Spanned hides the view, while the String overload leaves visibility
        // untouched.
        remainingTv.isVisible = !text.isNullOrEmpty()
        remainingTv?.text = text
    }

    fun setTotalText(text: String) {
        tvResourceTotal?.text = text
    }

    fun setTotalMeasure(value: Int) {
        packetTotalMeasure = value
        progressBar?.max = value
    }

    /**
     * The text parameter is the progress amount, and the call also shows or hides the bar.
     */
    fun setLeftMeasure(text: Int, isVisible: Boolean) {
        progressBar.visibility = if (isVisible) VISIBLE else GONE
        packetLeftMeasure = text
        progressBar?.progress = text
    }

    fun setLeftMeasureTv(value: String) {
        measureLeftTv.visibility = if (value.isNotEmpty()) VISIBLE else GONE
        // Empty strings hide the view, and any other text is passed through the fromHtml extension
        // before display.
        measureLeftTv.text = value.fromHtml()
    }

    fun setLeftMeasureTv(value: Spanned?) {
        measureLeftTv.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        measureLeftTv.text = value
    }

    fun setValidDate(text: String) {
        packetValidDate = text
        // Empty text hides the date view and any other text shows it.
        activeDateTv.visibility = if (text.isNotEmpty()) VISIBLE else GONE
        activeDateTv?.text = text
    }

    fun setValidDate(text: Spanned?) {
        activeDateTv.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
        activeDateTv?.text = text
    }


    fun setTransparentBackground() {
        packetSourceViewRoot.setBackgroundColor(Color.TRANSPARENT)
    }

    fun setPackageListener(block: () -> Unit) {
        // Each call replaces the previous click listener on the root container.
        packetSourceViewRoot.setOnClickListener { block() }
    }

    fun setNoticeView(notice: String?) {
        // A null or empty notice hides the whole notice container and clears its text.
        noticeView.isVisible = !notice.isNullOrEmpty()
        noticeTv.text = notice ?: ""
    }

    fun setProgressBarVisibility(isVisible: Boolean) {
        progressBar.visibility = if (isVisible) VISIBLE else GONE
    }
}
