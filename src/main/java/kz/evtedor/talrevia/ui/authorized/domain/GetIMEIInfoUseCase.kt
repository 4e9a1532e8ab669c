/*
 * A suspending wrapper that returns DevicesRepository's IMEI info as the ResultApi it receives, so
 * the caller, inside a coroutine, handles success and failure itself.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase

import kz.evtedor.talrevia.ui.authorized.data.models.devices.IMEIInfoDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.DevicesRepository

class GetIMEIInfoUseCase(private val repos: DevicesRepository) : CoreUseCase<Unit, ResultApi<IMEIInfoDTO>> {
    override suspend fun execute(params: Unit): ResultApi<IMEIInfoDTO> {
        return repos.getIMEIInfo()
    }
}
