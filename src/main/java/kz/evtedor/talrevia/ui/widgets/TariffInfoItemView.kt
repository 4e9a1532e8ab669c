/*
 * Displays one tariff resource row: a title, a remaining amount, a total and a disabled seek bar
 * that animates up to a progress value. The three-argument constructor reads the initial values
 * from XML attributes, inflates the layout and then sends each value through the same public
 * setters that later callers use. Each setter stores its value in an m-field and writes it to the
 * child view, which is looked up by id at call time. Without attributes, or in the layout editor,
 * nothing is inflated, so the setters only store values.
 */
package kz.evtedor.talrevia.ui.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import kz.evtedor.talrevia.R

class TariffInfoItemView : FrameLayout {

    /**
     * Looked up again on every access rather than cached, so this is null until the layout has
     * been inflated.
     */
    private val sbProgressPink
        get() = findViewById<SeekBar>(R.id.sbProgressPink)
    private val tvType
        get() = findViewById<TextView>(R.id.tvType)
    private val tvRemaining
        get() = findViewById<TextView>(R.id.tvRemaining)
    private val tvResourceTotal
        get() = findViewById<TextView>(R.id.tvResourceTotal)

    private var mTitleText: String? = null
    private var mRemainingText: String? = null
    private var mTotalText: String? = null
    private var mProgress: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeView(attrs, defStyleAttr)
    }

    private fun initializeView(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs == null || isInEditMode) return
        val typedArray = context.theme.obtainStyledAttributes(attrs,
            R.styleable.TariffInfoItemView, defStyleAttr, 0)

        // These numbers are positions in the R.styleable.TariffInfoItemView array, not attribute
        // ids, so reordering that styleable changes which value lands in which field.
        mTitleText = typedArray.getString(2)
        mRemainingText = typedArray.getString(0)
        mTotalText = typedArray.getString(3)
        mProgress = typedArray.getInt(1, 0)
        typedArray.recycle()

        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_tariff_info_item, this)
        // Disabled so touches cannot drag the thumb; the bar only displays progress.
        sbProgressPink.isEnabled = false
        setTitleText(mTitleText)
        setRemainingText(mRemainingText)
        setTotalText(mTotalText)
        setProgress(mProgress)
    }

    fun setTitleText(text: String?) {
        mTitleText = text
        tvType?.text = mTitleText
    }

    fun setRemainingText(text: String?) {
        mRemainingText = text
        tvRemaining?.text = mRemainingText
    }

    fun setTotalText(text: String?) {
        mTotalText = text
        tvResourceTotal?.text = mTotalText
    }

    fun setTotalTextColor(color : Int) {
        tvResourceTotal?.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setProgress(progress: Int) {
        mProgress = progress
        if (sbProgressPink == null) return
        // Every call restarts from 0, so setProgress(60) sweeps the bar from 0 to 60 over 1.5
        // seconds, slowing toward the end.
        ObjectAnimator.ofInt(sbProgressPink, "progress", 0, progress).apply {
            duration = 1500
            interpolator = DecelerateInterpolator()
        }.start()
        sbProgressPink.clearAnimation()
    }

}
