/*
 * Forwards a device-rename request to DevicesRepository and returns its ResultApi directly,
 * suspending until the repository call finishes.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.devices.DeviceMessageDTO
import kz.evtedor.talrevia.ui.authorized.data.models.devices.RenameDeviceRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.DevicesRepository

class RenameAttachedDeviceUseCase(
    private val repos: DevicesRepository
) : CoreUseCase<Triple<String, String, String>, ResultApi<DeviceMessageDTO>> {

    override suspend fun execute(
        params: Triple<String, String, String>
    ): ResultApi<DeviceMessageDTO> {
        // The Triple carries no field names, so its first, second and third values fill
        // RenameDeviceRequestDTO's constructor arguments in that order, and callers must build the
        // Triple in the same order.
        val dto = RenameDeviceRequestDTO(
            params.first,
            params.second,
            params.third
        )
        return repos.renameAttachedDevices(dto)
    }
}
