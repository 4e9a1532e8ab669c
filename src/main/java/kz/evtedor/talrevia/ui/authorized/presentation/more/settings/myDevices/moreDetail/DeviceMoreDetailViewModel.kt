/*
 * Loads IMEI information through a use case, publishes it for the screen, and keeps its link so a
 * later tap can open the browser screen with that URL. Creating the view model also sends one
 * analytics event.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.moreDetail

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.data.models.devices.IMEIInfoDTO
import kz.evtedor.talrevia.ui.authorized.domain.GetIMEIInfoUseCase

class DeviceMoreDetailViewModel(
    private val getIMEIInfoUseCase: GetIMEIInfoUseCase
) : CoreLaunchViewModel() {

    private val _initInfo = SingleLiveEvent<IMEIInfoDTO>()
    val initInfo: LiveData<IMEIInfoDTO> get() = _initInfo

    private var url = ""

    init {
        sendAnalyticalSimpleEvent("settingsRegistrationLawInfo", javaClass.simpleName)
    }

    fun getImeiInfo() {
        launch(
            { getIMEIInfoUseCase.execute(Unit) },
            { result ->
                result.run {
                    _initInfo.value = this
                    // A null result or a missing link stores an empty url instead of null.
                    url = this?.link.orEmpty()
                }
            }
        )
    }

    fun moreTvClicked() {
        // Passes the stored url under ARG_URL as the browser action's argument. The fragment
        // observes the resulting redirect event and navigates.
        redirectToFragment(
            action = R.id.action_deviceRegistrationMoreDetailFragment_to_deviceBrowserFragment,
            data = bundleOf("ARG_URL" to url)
        )
    }
}
