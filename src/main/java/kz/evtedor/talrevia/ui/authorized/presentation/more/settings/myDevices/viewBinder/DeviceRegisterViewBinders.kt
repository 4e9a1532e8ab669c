/*
 * Binds device-registration rows in a multi-type list: each row's layout is inflated without
 * attaching it to the parent, and tapping a row passes that row's item to the clickItem callback
 * supplied by the owner.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.viewBinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.multiAdapter.ItemViewBinder

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.models.UIRegisterDevice

class DeviceRegisterViewBinders(private val clickItem: (UIRegisterDevice) -> Unit) :
    ItemViewBinder<UIRegisterDevice, DeviceRegisterViewBinders.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: UIRegisterDevice) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_device_register, parent, false))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: UIRegisterDevice) {
            // The listener is set again on every bind so it captures the item now shown; a
            // recycled holder reports its newest item, not an earlier one.
            itemView.safeClickListener {
                clickItem(item)
            }
        }
    }

}
