/*
 * Drives the rename-device screen. onViewCreated reads the device from the screen arguments, keeps
 * it in item and pushes its current name to initDeviceName. renameDevice later sends that stored
 * device's msisdn and IMEI with the new name to the rename use case, so onViewCreated must run
 * first or the request carries empty identifiers.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.renameDevice

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LiveData

import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.domain.RenameAttachedDeviceUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.models.UIDevice

class RenameDeviceViewModel(
    private val renameAttachedDeviceUseCase: RenameAttachedDeviceUseCase,
    private val context: Context
) : CoreLaunchViewModel() {
    /**
     * Null until onViewCreated finds a device under the argument key; stays null if the arguments
     * or that entry are missing.
     */
    private var item: UIDevice? = null

    private val _initDeviceName = SingleLiveEvent<String>()
    val initDeviceName: LiveData<String>
        get() = _initDeviceName

    private val _navigateBack = SingleLiveEvent<Unit>()
    val navigateBack: LiveData<Unit>
        get() = _navigateBack

    fun onViewCreated(arguments: Bundle?) {
        item = arguments?.getParcelable("ARG_EXTRA_DEVICE_ITEM")
        item?.let {
            _initDeviceName.value = it.name
        }
        sendAnalyticalSimpleEvent(
            "settingsReregisterSetName",
            javaClass.simpleName
        )
    }

    fun renameDevice(name: String) {
        // Only a zero-length name is refused; a name made of spaces is sent as is.
        if (name.isEmpty()) {
            showError(context.getString(R.string.settings_my_devices_empty_name))
        } else {
            // Device data is captured at the moment of the request, not when the coroutine runs
            val params = Triple(item?.msisdn ?: "", item?.imei ?: "", name)
            launch({
                renameAttachedDeviceUseCase.execute(params)
            }, {
                // The second block shows any message carried by its argument, then signals
                // navigateBack.
                it?.message?.let(::showSuccessMessage)
                _navigateBack.value = Unit
            })
        }
    }
}
