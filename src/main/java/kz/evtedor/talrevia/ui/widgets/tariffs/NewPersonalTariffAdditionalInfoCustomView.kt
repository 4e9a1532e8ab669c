package kz.evtedor.talrevia.ui.widgets.tariffs

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belrevo.core_application.utils.extensions.loadImageWithCache

/**
 * A list of the extras of a tariff, each an icon followed by its title.
 */
class NewPersonalTariffAdditionalInfoCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    /**
     * Replaces the rows with one per pair of title and icon address, in order.
     */
    fun setSocialNetworksUrlList(list: List<Pair<String, String>>) {
        removeAllViews()
        val iconSize = (resources.displayMetrics.density * ICON_SIZE_DP).toInt()
        val spacing = (resources.displayMetrics.density * SPACING_DP).toInt()
        list.forEach { (title, iconUrl) ->
            val row = LinearLayout(context).apply {
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(0, spacing, 0, spacing)
            }
            val icon = ImageView(context).apply {
                layoutParams = LayoutParams(iconSize, iconSize).apply { marginEnd = spacing }
                if (iconUrl.isNotEmpty()) loadImageWithCache(iconUrl)
            }
            val text = TextView(context).apply {
                layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                this.text = title
            }
            row.addView(icon)
            row.addView(text)
            addView(row)
        }
    }

    private companion object {
        const val ICON_SIZE_DP = 24
        const val SPACING_DP = 4
    }
}
