package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.devices.DeviceMessageDTO
import kz.evtedor.talrevia.ui.authorized.data.models.devices.ReregisterDeviceRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.DevicesRepository

class ReRegisterAttachedDeviceUseCase(
    private val repos: DevicesRepository,
) :
    CoreUseCase<HashMap<String, String>, ResultApi<DeviceMessageDTO>> {

    override suspend fun execute(params: HashMap<String, String>): ResultApi<DeviceMessageDTO> {
        // Any key missing from params is sent as an empty string instead of failing. The request's
        // name field is read from the "name" key.
        val dto = ReregisterDeviceRequestDTO(
            msisdn = params["msisdn"].orEmpty(),
            imei = params["imei"].orEmpty(),
            uinOld = params["uinOld"].orEmpty(),
            msisdnNew = params["msisdnNew"].orEmpty(),
            uinNew = params["uinNew"].orEmpty(),
            name = params["name"].orEmpty()
        )
        return repos.reRegisterAttachedDevices(dto)
    }
}
