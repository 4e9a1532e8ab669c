/*
 * Loads the devices registered to the current phone number and publishes them for the screen with
 * one register-device entry appended, while signalling loading, empty and failure states. It also
 * keeps the last tapped device. When an option is picked from the options dialog, it navigates to
 * the rename, re-register or remove screen with that device in the bundle. onDeviceItemClicked
 * must run before onDeviceOptionsClicked for the bundle to carry a device. The analytics event is
 * sent once per view-model instance.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData

import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.domain.GetMyDevicesUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.dialogs.MyDevicesOptionsFragment
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.models.UIDevice
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.models.UIRegisterDevice

class MyDevicesViewModel(
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase,
    private val getMyDevicesUseCase: GetMyDevicesUseCase
) : CoreLaunchViewModel() {

    init {
        sendAnalyticalSimpleEvent("settingsMyDevices", javaClass.simpleName)
    }

    /**
     * Set by onDeviceItemClicked and read when an option is chosen; if no item was tapped first,
     * null goes into the bundle.
     */
    var selectedDeviceItem: UIDevice? = null

    /**
     * Typed as Any because the list mixes UIDevice entries with one trailing UIRegisterDevice.
     */
    private val _initMyDevicesData = SingleLiveEvent<List<Any>>()
    val initMyDevicesData: LiveData<List<Any>> = _initMyDevicesData

    private val _isEmptyList = SingleLiveEvent<Boolean>()
    val isEmptyList: LiveData<Boolean> = _isEmptyList

    private val _isDataLoaded = SingleLiveEvent<Boolean>()
    val isDataLoaded: LiveData<Boolean> = _isDataLoaded

    /**
     * Emitted only when the use case returns null instead of a list.
     */
    private val _showTryAgainLayout = SingleLiveEvent<Unit>()
    val showTryAgainLayout: LiveData<Unit> = _showTryAgainLayout

    fun onDeviceItemClicked(clickedItem: UIDevice) {
        selectedDeviceItem = clickedItem
    }

    fun onDeviceOptionsClicked(options: MyDevicesOptionsFragment.DeviceOptions) {
        when (options) {
            MyDevicesOptionsFragment.DeviceOptions.RENAME -> {
                val action = R.id.action_myDevicesFragment_to_renameDeviceFragment
                val data = bundleOf(
                    "ARG_EXTRA_DEVICE_ITEM" to selectedDeviceItem
                )
                redirectToFragment(action, data)
            }
            MyDevicesOptionsFragment.DeviceOptions.RE_REGISTER -> {
                val action = R.id.action_myDevicesFragment_to_reRegisterDeviceFragment
                val data = bundleOf(
                    "ARG_EXTRA_DEVICE_ITEM" to selectedDeviceItem
                )
                redirectToFragment(action, data)
            }
            MyDevicesOptionsFragment.DeviceOptions.REMOVE_REGISTRATION -> {
                val action = R.id.action_myDevicesFragment_to_removeFromRegistrationFragment
                val data = bundleOf(
                    "ARG_EXTRA_DEVICE_ITEM" to selectedDeviceItem
                )
                redirectToFragment(action, data)
            }
            else -> {}
        }
    }

    fun getMyDevicesData() {
        // Set false before the request and back to true in the callback on both success and
        // failure.
        _isDataLoaded.value = false
        getMyDevicesUseCase.execute(
            getPhoneNumberUseCase.execute()
        ) { result ->
            result?.let {
                // Computed from the devices alone, before the register block is appended; zero
                // devices gives true while the published list still holds one element.
                _isEmptyList.value = it.isEmpty()

                // The device list is followed by the "register device" block
                val resultList = arrayListOf<Any>()
                resultList.addAll(it)
                val registerBlock = UIRegisterDevice()
                resultList.add(registerBlock)

                _initMyDevicesData.value = resultList
            } ?: run {
                _showTryAgainLayout.value = Unit
            }
            _isDataLoaded.value = true
        }
    }

}
