/*
 * Shows a wrapping set of service icons in a RecyclerView driven by the public adapter. The
 * constructor inflates the layout and attaches a flexbox layout manager. Callers then fill the
 * adapter with either drawable ids resolved from names or image URLs. Without attributes, or in
 * edit mode, nothing is inflated and the adapter stays detached, though it still accepts items.
 */
package kz.evtedor.talrevia.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.utils.IconUtils
import kz.evtedor.talrevia.utils.ext.camelToSnakeCase

class UnlimitServiceView : FrameLayout {

    val adapter = UnlimitServiceItemAdapter()

    private val unlimitServicesRv
        get() = findViewById<RecyclerView>(R.id.unlimitServicesRv)

    private var mContext: Context? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        initializeView(attrs, defStyleAttr)
    }

    private fun initializeView(attrs: AttributeSet?, defStyleAttr: Int) {
        mContext?.run {
            // Inside run, this return leaves initializeView itself, and this refers to the
            // Context, so inflating needs the explicit this@UnlimitServiceView.
            if (attrs == null || isInEditMode) return

            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_unlimit_service, this@UnlimitServiceView)
            // Rows fill left to right, wrap onto a new line when full, and pack each line toward
            // the end edge.
            val linearLayoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_END
                flexWrap = FlexWrap.WRAP
            }
            unlimitServicesRv.layoutManager = linearLayoutManager
            unlimitServicesRv.adapter = adapter
        }
    }

    fun setSocialNetworksList(list: List<String>) {
        val iconList = arrayListOf<Any>()
        list.map {
            // Each name is converted with camelToSnakeCase and resolved to a resource id, which
            // the view holder's Int branch then displays.
            iconList.add(IconUtils.getDrawableResIdFromString(context, it.camelToSnakeCase()))
        }
        adapter.setItems(iconList)
    }

    fun setSocialNetworksUrlList(list: List<String>) {
        adapter.setItems(list)
    }

}
