/*
 * Builds its three children in code: two 48dp icon buttons with 12dp padding around a title that
 * takes the space left between them. init adds the views, sets the default back arrow on the left,
 * and only then applies the layout's attributes, so those override the defaults.
 */
package kz.talrevia.legacy.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import kz.talrevia.core.ui.legacy.R

/**
 * dp and sp values; dp ones are turned into pixels by dp().
 */
private const val ICON_SIZE_DP = 48f
private const val ICON_PADDING_DP = 12f
private const val TITLE_TEXT_SIZE_SP = 18f

/**
 * A screen header: an icon button on the left (back, unless the screen sets another), the title
 * (the layout's android:text), and an icon button on the right, shown only once it has an image
 * (the layout's app:rightIcon, or setRightIcon).
 */
class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in init and never set back to null, so callers may use it after construction.
     */
    var leftIcon: ImageView? = null
        private set

    var rightIcon: ImageView? = null
        private set

    private val titleView: TextView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_TEXT_SIZE_SP)
        maxLines = 1
        gravity = Gravity.CENTER_VERTICAL
    }

    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Fixed ids let screens find the icons, for example to set click listeners.
        leftIcon = createIcon().apply { id = R.id.leftIconBv }
        rightIcon = createIcon().apply { id = R.id.rightIconBv }
        addView(leftIcon)
        // Width 0 with weight 1 gives the title all the width the two icons leave.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightIcon)
        setLeftIcon(R.drawable.ic_back_arrow_black)
        context.obtainStyledAttributes(attrs, R.styleable.HeaderView).apply {
            getText(R.styleable.HeaderView_android_text)?.let { titleView.text = it }
            // getResourceId returns 0 when the attribute is absent; takeIf then skips
            // setRightIcon, so the right icon stays GONE.
            getResourceId(R.styleable.HeaderView_rightIcon, 0).takeIf { it != 0 }?.let(::setRightIcon)
            recycle()
        }
    }

    /**
     * Also makes the icon visible; nothing here hides it again.
     */
    fun setLeftIcon(@DrawableRes iconRes: Int) {
        leftIcon?.apply {
            setImageResource(iconRes)
            visibility = VISIBLE
        }
    }

    fun setRightIcon(@DrawableRes iconRes: Int) {
        rightIcon?.apply {
            setImageResource(iconRes)
            visibility = VISIBLE
        }
    }

    private fun createIcon(): ImageView {
        val size = dp(ICON_SIZE_DP)
        val padding = dp(ICON_PADDING_DP)
        return ImageView(context).apply {
            layoutParams = LayoutParams(size, size)
            setPadding(padding, padding, padding, padding)
            // GONE, so an icon with no image takes no room in the row.
            visibility = GONE
        }
    }

    /**
     * Converts dp to pixels and truncates; for example 48dp at density 2.625 gives 126.0, so 126
     * px.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
