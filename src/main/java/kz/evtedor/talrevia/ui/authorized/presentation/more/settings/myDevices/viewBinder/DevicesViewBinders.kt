/*
 * Binds the user's device rows through view binding: bind shows the device name or, lacking one,
 * the formatted phone number, plus the IMEI, and a tap hands the bound device to clickItem.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.viewBinder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.multiAdapter.ItemViewBinder

import kz.evtedor.talrevia.databinding.AdapterMyDeviceBinding
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.models.UIDevice
import kz.evtedor.talrevia.utils.makeInFormatPhoneNumber

class DevicesViewBinders(private val clickItem: (UIDevice) -> Unit) :
    ItemViewBinder<UIDevice, DevicesViewBinders.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: UIDevice) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(AdapterMyDeviceBinding.inflate(inflater, parent, false))
    }

    inner class ViewHolder(private val viewBinding: AdapterMyDeviceBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Set by bind; the click listener reads it only at tap time, so bind must run before any
         * click.
         */
        lateinit var deviceItem: UIDevice

        init {
            // Attached once per holder rather than per bind, so it reports whichever device was
            // bound last to this recycled view.
            itemView.safeClickListener {
                clickItem(deviceItem)
            }
        }

        fun bind(item: UIDevice) {
            deviceItem = item
            // A null or empty name falls back to the formatted msisdn.
            if (deviceItem.name.isNullOrEmpty()) {
                viewBinding.deviceName.text = makeInFormatPhoneNumber(deviceItem.msisdn)
            } else {
                viewBinding.deviceName.text = deviceItem.name
            }
            viewBinding.deviceImei.text = deviceItem.imei
        }

    }
}
