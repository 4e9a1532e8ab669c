/*
 * Passes a caller-built DailyPackageSettingsRequestDTO to the resource repository and returns its
 * ResultApi carrying a MessageApiModel.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.DailyPackageSettingsRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.repository.ResourceRepository

class DailyPackageSettingsUseCase(
    private val repos: ResourceRepository
) : CoreUseCase<DailyPackageSettingsRequestDTO, ResultApi<MessageApiModel>> {
    /**
     * Nothing is checked or added here, so the request must arrive complete from the caller.
     */
    override suspend fun execute(params: DailyPackageSettingsRequestDTO): ResultApi<MessageApiModel> =
        repos.makeDailyPackageSettings(params)
}
