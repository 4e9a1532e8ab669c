package kz.evtedor.talrevia.ui.widgets.tariffs

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kz.evtedor.talrevia.ui.widgets.UnlimitServiceItemAdapter

/**
 * A horizontal row of the icons of the services that a tariff gives without limit.
 */
class UnlimitedServiceIconsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val iconsAdapter = UnlimitServiceItemAdapter()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = iconsAdapter
    }

    /**
     * Shows the icons at [list] (their addresses), in order.
     */
    fun setSocialNetworksUrlList(list: List<String>) {
        iconsAdapter.setItems(list)
    }
}
