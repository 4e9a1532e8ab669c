/*
 * Builds a row that shows an icon and a title. It inflates its layout and applies both values from
 * XML attributes, but only when attributes are supplied and the view is not in edit mode;
 * afterward, callers can change either value through the setters.
 */
package kz.evtedor.talrevia.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import kz.evtedor.talrevia.R

class ServiceListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val serviceIconView get() = findViewById<AppCompatImageView>(R.id.serviceIconView)
    private val serviceTitleTextView get() = findViewById<TextView>(R.id.serviceTitleTextView)

    private var mIcon: Int? = null
    private var mLabelText: String? = null

    init {
        initializeView(attrs, defStyleAttr)
    }

    fun setIcon(icon: Int?) {
        mIcon = icon
        // A null icon clears the image instead of loading a resource.
        serviceIconView?.let {
            if (icon != null) {
                it.setImageResource(mIcon!!)
            } else {
                it.setImageDrawable(null)
            }
        }
    }

    fun setTitleText(titleText: String?) {
        mLabelText = titleText
        serviceTitleTextView?.text = mLabelText
    }

    private fun initializeView(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null && !this.isInEditMode) {
            val obtainStyledAttributes = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ServiceListItemView,
                defStyleAttr,
                0
            )
            // getResourceId returns 0 when the icon attribute is absent, and that value is passed
            // on to setIcon below.
            mIcon = obtainStyledAttributes.getResourceId(0, 0)
            mLabelText = obtainStyledAttributes.getString(1)
            obtainStyledAttributes.recycle()

            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.view_my_service_list_item, this)

            // These calls come after inflation so the child views exist when the values are
            // written.
            setIcon(mIcon)
            setTitleText(mLabelText)
        }
    }

}
