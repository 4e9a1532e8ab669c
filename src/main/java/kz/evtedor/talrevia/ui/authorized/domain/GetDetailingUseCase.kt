/*
 * Fetches the detailing overview for a parameter map and returns the repository's ResultApi as is.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.DetailingDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.DetailingRepository

class GetDetailingUseCase(
    private val detailingRepository: DetailingRepository
) : CoreUseCase<Map<String, String>, ResultApi<DetailingDTO>> {
    /**
     * The map goes to the repository without being checked or changed.
     */
    override suspend fun execute(param: Map<String, String>): ResultApi<DetailingDTO> {
        return detailingRepository.getDetailing(param)
    }
}
