/*
 * Loads the devices attached to a phone number and maps each one to a UIDevice of its name, IMEI
 * and msisdn.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.domein.CoreLaunchUseCase

import kz.evtedor.talrevia.ui.authorized.data.repository.DevicesRepository
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.models.UIDevice

class GetMyDevicesUseCase(private val repos: DevicesRepository) : CoreLaunchUseCase<String, List<UIDevice>?>() {
    override fun execute(msisdn: String, result: (List<UIDevice>?) -> Unit) {
        launch(request = { repos.getIMEIAttachedDevices(msisdn) },
            onSuccess = {
                result.invoke(it?.devices?.map {
                    UIDevice(it.name, it.imei, it.msisdn)
                } ?: listOf())
            }, onError = {
                result.invoke(null)
            })
    }
}
