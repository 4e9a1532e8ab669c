package kz.zalvafen.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.databinding.LayoutBannerWrapperBinding

/**
 * A tappable card row: an icon, a title with a subtitle under it, and a chevron. [showError]
 * marks the subtitle in red until a new subtitle is set.
 */
class BannerWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutBannerWrapperBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.background_banner_wrapper)
    }

    fun setTitle(title: String) {
        binding.layoutBannerWrapperTitle.text = title
    }

    fun setSubtitle(subtitle: String) {
        binding.layoutBannerWrapperSubtitle.text = subtitle
        binding.layoutBannerWrapperSubtitle.setTextColor(
            ContextCompat.getColor(context, R.color.common_text_secondary)
        )
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        binding.layoutBannerWrapperIcon.setImageResource(iconRes)
    }

    fun showError() {
        binding.layoutBannerWrapperSubtitle.setTextColor(
            ContextCompat.getColor(context, R.color.common_additional_red)
        )
    }
}
