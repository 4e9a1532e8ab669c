/*
 * A ConstraintLayout that inflates a banner layout into itself and exposes setters for the title,
 * subtitle, button, background, image and gift label. Callers fill it in after construction, and
 * each setter writes straight to one view of the binding. The image can come from a drawable
 * resource or be loaded asynchronously from a URL through the application's Coil image loader.
 */
package kz.zalvafen.eshop.presentation.custom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import kz.zalvafen.eshop.databinding.LayoutBannerBinding
import kz.zalvafen.libraries.common.presentation.extension.makePrimary

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Passing this view as the parent attaches the inflated views directly to the banner, so
     * binding.root is the banner itself.
     */
    private val binding = LayoutBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(binding) {
            layoutBannerButton.makePrimary()
        }
    }

    fun setTitle(title: String) {
        binding.layoutBannerTitle.text = title
    }

    fun setSubTitle(subtitle: String) {
        binding.layoutBannerSubtitle.text = subtitle
    }

    fun setButtonText(buttonText: String) {
        binding.layoutBannerButton.text = buttonText
    }

    fun setBackground(@DrawableRes backgroundRes: Int) {
        binding.root.setBackgroundResource(backgroundRes)
    }

    /**
     * Only tints the background that is already set, so it has a visible effect only after
     * setBackground or another background is in place.
     */
    fun setBackgroundTint(@ColorInt color: Int) {
        binding.root.backgroundTintList = ColorStateList.valueOf(color)
    }

    fun setImage(@DrawableRes imageRes: Int) {
        binding.layoutBannerImage.setImageResource(imageRes)
    }

    /**
     * The request is queued on the shared loader and sets the drawable when it finishes, so the
     * image does not appear immediately.
     */
    fun setImage(url: String) {
        with(binding.layoutBannerImage) {
            context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(url)
                    .target(this)
                    .build()
            )
        }
    }

    fun setGiftText(text: String) {
        with(binding.layoutBannerGiftText) {
            this.text = text
            isVisible = true
        }
    }

    fun hideGiftText() {
        binding.layoutBannerGiftText.isVisible = false
    }
}
