/*
 * Registers a device by wrapping a pair of strings in a RegisterDeviceRequestDTO and returning the
 * repository's ResultApi unchanged.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.devices.DeviceMessageDTO
import kz.evtedor.talrevia.ui.authorized.data.models.devices.RegisterDeviceRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.DevicesRepository

class RegisterDeviceUseCase(
    private val repos: DevicesRepository,
) :
    CoreUseCase<Pair<String, String>, ResultApi<DeviceMessageDTO>> {

    override suspend fun execute(params: Pair<String, String>): ResultApi<DeviceMessageDTO> {
        // The pair's first value goes to the DTO's first constructor parameter and the second to
        // its second, so callers must order the pair to match that constructor.
        val dto = RegisterDeviceRequestDTO(params.first, params.second)
        return repos.registerDevice(dto)
    }
}
