/*
 * Builds a service row by inflating a layout with an icon, primary and secondary text, shimmer
 * placeholders, a chevron, a divider line, a badge and a dot. Child views are looked up by id on
 * each access. Inflation and the initial state both happen in initializeView, and only when
 * attributes are supplied and the view is not in edit mode. The setters then change the content:
 * setting text stops the matching shimmer, and setting the primary text also reveals the chevron
 * and divider.
 */
package kz.evtedor.talrevia.ui.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.belrevo.core_application.utils.extensions.loadImage
import com.belrevo.core_application.utils.os.getExtension
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.utils.ext.setTint

class ServiceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These getters call findViewById on every access and return nothing until the layout has been
     * inflated.
     */
    private val secondaryTextTv get() = findViewById<TextView>(R.id.secondaryTextTv)
    private val secondaryTextTvShimmer get() = findViewById<ShimmerFrameLayout>(R.id.secondaryTextTvShimmer)
    private val iconIv get() = findViewById<AppCompatImageView>(R.id.iconIv)
    private val primaryTextTv get() = findViewById<TextView>(R.id.primaryTextTv)
    private val primaryTextTvShimmer get() = findViewById<ShimmerFrameLayout>(R.id.primaryTextTvShimmer)
    private val chevronIconView get() = findViewById<AppCompatImageView>(R.id.chevronIconView)
    private val lineView get() = findViewById<View>(R.id.lineView)
    private val badgeView get() = findViewById<TextView>(R.id.badgeView)
    private val unlimSharingDote get() = findViewById<View>(R.id.unlimSharingDote)

    private var mIcon: Int? = null
    private var mPrimaryText: String? = null
    private var mSecondaryText: String? = null
    /**
     * Defaults to true, so the secondary text stays visible unless the attribute turns it off.
     */
    private var isVisibleSecondText: Boolean = true
    /**
     * A null value means no visibility change has been requested.
     */
    private var mBadgeVisible: Boolean? = null
    private var mUnlimSharingDoteVisible: Boolean? = null

    init {
        initializeView(attrs, defStyleAttr)
    }

    private fun initializeView(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null && !this.isInEditMode) {
            val values = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ServiceItemView,
                defStyleAttr,
                0
            )
            // getResourceId returns 0 when no icon is given, and the check in the icon step below
            // treats 0 as absent.
            mIcon = values.getResourceId(4, 0)
            mPrimaryText = values.getString(2)
            mSecondaryText = values.getString(3)
            isVisibleSecondText = values.getBoolean(1, true)
            mBadgeVisible = values.getBoolean(0, false)
            mUnlimSharingDoteVisible =
                values.getBoolean(5, false)
            // The typed array is recycled before inflation, so every value must already be copied
            // into the fields.
            values.recycle()
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.view_service_item, this)
            // The stored values are applied only after inflation, because the setters write to the
            // inflated children.
            mIcon?.let { if (it != 0) setIcon(it) }
            if (!mPrimaryText.isNullOrEmpty()) setPrimaryText(mPrimaryText!!)
            if (!mSecondaryText.isNullOrEmpty()) setSecondaryText(mSecondaryText!!)
            // Hiding the shimmer as well as the text view removes the whole secondary slot, not
            // just its text.
            if (!isVisibleSecondText) {
                secondaryTextTv.visibility = View.GONE
                secondaryTextTvShimmer.visibility = View.GONE
            }
            setBadgeVisibility(mBadgeVisible)
            setUnlimSharingDoteVisibility(mUnlimSharingDoteVisible)
        }
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        mIcon = iconRes
        iconIv?.let {
            if (mIcon != null) {
                it.setImageResource(mIcon!!)
            } else {
                it.setImageDrawable(null)
            }
        }
    }

    fun setPrimaryText(text: String) {
        mPrimaryText = text
        primaryTextTv?.text = mPrimaryText
        // Once real text arrives, the loading shimmer is stopped and its background is set to
        // color 0, which is fully transparent in ARGB.
        primaryTextTvShimmer.hideShimmer()
        primaryTextTvShimmer.setBackgroundColor(0)
        // The chevron and divider appear only after primary text has been set.
        chevronIconView.visibility = View.VISIBLE
        lineView.visibility = View.VISIBLE
    }

    fun setSecondaryText(text: String) {
        mSecondaryText = text
        secondaryTextTv?.text = mSecondaryText
        secondaryTextTvShimmer.hideShimmer()
        secondaryTextTvShimmer.setBackgroundColor(0)
    }

    /**
     * A null argument is stored but leaves the badge's current visibility untouched.
     */
    fun setBadgeVisibility(visibility: Boolean?) {
        mBadgeVisible = visibility
        visibility?.let {
            if (it) {
                badgeView.visibility = View.VISIBLE
            } else {
                badgeView.visibility = View.GONE
            }
        }
    }

    /**
     * Like the badge, a null argument leaves the dot's current visibility unchanged.
     */
    fun setUnlimSharingDoteVisibility(visibility: Boolean?) {
        mUnlimSharingDoteVisible = visibility
        visibility?.let {
            if (it) {
                unlimSharingDote.visibility = View.VISIBLE
            } else {
                unlimSharingDote.visibility = View.GONE
            }
        }
    }

    fun setIconTint(@ColorRes color: Int) {
        // The color resource is resolved to a color value, and SRC_IN replaces the icon's colors
        // while keeping its alpha shape.
        iconIv.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
    }

    fun setIconTint(color: String) {
        iconIv.setTint(color)
    }

    fun setIconUrlWithTint(url: String, @ColorRes color: Int) {
        setIconUrl(url)
        // The tint is applied only when getExtension of the URL returns ".svg".
        if (url.getExtension() == ".svg") {
            setIconTint(color)
        }
    }

    fun setIconUrl(url: String) {
        iconIv.loadImage(url)
    }

}
