/*
 * Shows a tariff package row laid out like the info item view, with a title, a left amount, a
 * total and a disabled, animated seek bar, but it reads no XML attributes. Every constructor
 * inflates the layout and then applies the stored fields. Those fields still hold their defaults
 * at that point, so content arrives only through later setter calls. The title can be a plain
 * String, which is stored, or a Spanned, which is shown without being stored.
 */
package kz.evtedor.talrevia.ui.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import kz.evtedor.talrevia.R

class TariffPackagesView : FrameLayout {

    private val sbProgressPink
        get() = findViewById<SeekBar>(R.id.sbProgressPink)
    private val tvType
        get() = findViewById<TextView>(R.id.tvType)
    private val tvRemaining
        get() = findViewById<TextView>(R.id.tvRemaining)
    private val tvResourceTotal
        get() = findViewById<TextView>(R.id.tvResourceTotal)

    private var mTitleText: String? = null
    private var mLeftText: String? = null
    private var mTotalText: String? = null
    private var mProgress: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeView()
    }

    private fun initializeView() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_tariff_package, this)
        sbProgressPink.isEnabled = false
        setTitleText(mTitleText)
        setLeftText(mLeftText)
        setTotalText(mTotalText)
        setProgress(mProgress)
    }

    fun setTitleText(text: String?) {
        mTitleText = text
        tvType?.text = mTitleText
    }

    fun setTitleText(text: Spanned?) {
        tvType?.text = text
    }

    /**
     * Also makes the remaining-amount view visible on each call, whatever its visibility in the
     * layout.
     */
    fun setLeftText(text: String?) {
        mLeftText = text
        tvRemaining?.apply {
            this.text = mLeftText
            visibility = View.VISIBLE
        }
    }

    fun setTotalText(text: String?) {
        mTotalText = text
        tvResourceTotal?.text = mTotalText
    }

    fun setProgress(progress: Int) {
        // Animates from 0 to the given value over 1500 ms on every call; the value is not written
        // to mProgress.
        ObjectAnimator.ofInt(sbProgressPink, "progress", 0, progress).apply {
            duration = 1500
            interpolator = DecelerateInterpolator()
        }.start()
        sbProgressPink.clearAnimation()
    }

}
