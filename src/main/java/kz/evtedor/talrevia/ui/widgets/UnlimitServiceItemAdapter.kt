/*
 * Feeds a RecyclerView of service icons. Every item, whatever its type, gets an
 * UnlimitServiceItemViewHolder on the same layout, and that holder decides how to draw it.
 */
package kz.evtedor.talrevia.ui.widgets

import android.view.ViewGroup
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAdapter
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseViewHolder

class UnlimitServiceItemAdapter : BaseAdapter<Any>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        return UnlimitServiceItemViewHolder(R.layout.adapter_unlimit_service_item, parent)
    }

}
