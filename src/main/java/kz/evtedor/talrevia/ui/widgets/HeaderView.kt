package kz.evtedor.talrevia.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * The screens' top bar: a back icon on the left, the title in the middle and an optional icon on
 * the right. Screens set the title and hang their clicks on the icons.
 */
class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        gravity = Gravity.CENTER
        maxLines = 1
    }

    private val leftIconView = ImageView(context).apply {
        setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        scaleType = ImageView.ScaleType.CENTER
    }

    private val rightIconView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER
        visibility = View.GONE
    }

    init {
        val iconSize = dp(48)
        minimumHeight = dp(56)
        addView(leftIconView, LayoutParams(iconSize, iconSize, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER).apply {
            marginStart = iconSize
            marginEnd = iconSize
        })
        addView(rightIconView, LayoutParams(iconSize, iconSize, Gravity.END or Gravity.CENTER_VERTICAL))
        // The layout's android:text, a word or a string resource, is the title.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            getText(0)?.let { titleView.text = it }
            recycle()
        }
    }

    /**
     * The back icon, which is shown unless leftIconVisible(false) hides it.
     */
    val leftIcon: ImageView?
        @JvmName("leftIconView") get() = leftIconView

    val rightIcon: ImageView?
        @JvmName("rightIconView") get() = rightIconView

    var title: CharSequence
        @JvmName("titleText") get() = titleView.text
        @JvmName("setTitleText") set(value) {
            titleView.text = value
        }

    fun getLeftIcon(): ImageView? = leftIcon

    fun getRightIcon(): ImageView? = rightIcon

    fun setTitle(title: CharSequence?) {
        titleView.text = title ?: ""
    }

    fun showBackButton() {
        leftIconVisible(true)
    }

    fun leftIconVisible(isVisible: Boolean) {
        leftIconView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
