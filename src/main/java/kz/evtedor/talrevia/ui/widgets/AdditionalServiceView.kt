/*
 * Hosts a horizontal RecyclerView of service items that is inflated from a layout and bound to one
 * adapter created with the view. Callers fill it through either setter. One turns names into
 * drawable resource ids first, and the other passes strings to the adapter unchanged.
 */
package kz.evtedor.talrevia.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.utils.IconUtils
import kz.evtedor.talrevia.utils.ext.camelToSnakeCase

class AdditionalServiceView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mContext: Context? = null
    val adapter = UnlimitServiceItemAdapter()

    init {
        this.mContext = context
        initializeView(attrs, defStyleAttr)
    }

    /**
     * Returns without inflating when attrs is null or in the layout editor. A view built from code
     * alone therefore has no RecyclerView and the adapter stays unattached, though the setters
     * still update it.
     */
    private fun initializeView(attrs: AttributeSet?, defStyleAttr: Int) {
        if (mContext == null || attrs == null || isInEditMode()) {
            return
        }
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_additional_service, this)

        findViewById<RecyclerView>(R.id.additionalServicesRv).layoutManager =
                LinearLayoutManager(mContext!!, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.additionalServicesRv).adapter = adapter
    }

    fun setSocialNetworksList(list: List<String>) {
        // Each name goes through camelToSnakeCase before IconUtils resolves it to a drawable id,
        // and input order is kept.
        val iconList = list.map { IconUtils.getDrawableResIdFromString(context, it.camelToSnakeCase()) }
        adapter.setItems(iconList)
    }

    fun setSocialNetworksUrlList(list: List<String>) {
        adapter.setItems(list)
    }
}
