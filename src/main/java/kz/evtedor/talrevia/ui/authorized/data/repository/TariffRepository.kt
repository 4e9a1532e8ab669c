/*
 * Exposes tariff-related server calls as suspend functions, each running its body inside
 * safeApiCall and returning a ResultApi. Most methods hand the API's response type straight
 * through, while getSafeInfo and getTariffsPresetList also map data inside the same wrapped block.
 * The class keeps no state of its own beyond its injected service and mappers, and no call order
 * is required between its methods.
 */
package kz.evtedor.talrevia.ui.authorized.data.repository

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.utils.network.safeApiCall
import kz.evtedor.talrevia.network.ApiService
import kz.evtedor.talrevia.ui.authorized.data.mappers.SafeApiModelMapper
import kz.evtedor.talrevia.ui.authorized.data.mappers.SafeModelMapper
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.AvailableTariffDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.ChangeTariffRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.ChangeTariffResponseDTO
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.MyTariffInfoApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.ReactivateTariffRequestApiModel
import kz.evtedor.talrevia.ui.authorized.domain.models.SafeData
import kz.evtedor.talrevia.ui.authorized.domain.models.SafeDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffDataUI
import kz.evtedor.talrevia.ui.authorized.presentation.mappers.PersonalTariffServerToUIMapper

class TariffRepository(
    private val apiService: ApiService,
    private val personalTariffServerToUIMapper: PersonalTariffServerToUIMapper,
    private val safeApiModelMapper: SafeApiModelMapper,
    private val safeModelMapper: SafeModelMapper,
) {

    suspend fun makeReactivateTariff(body: ReactivateTariffRequestApiModel): ResultApi<MessageApiModel> =
        safeApiCall { apiService.reactivateTariff(body) }

    suspend fun getAvailableTariffs(msisdn: String) : ResultApi<AvailableTariffDTO> = safeApiCall { apiService.getAvailableTariffs(msisdn = msisdn) }
    /**
     * Returns the raw preset response; getTariffsPresetList makes the same API call but maps the
     * result to a UI model.
     */
    suspend fun getPresetsTariffs(param: Map<String, String>) : ResultApi<AvailableTariffDTO> = safeApiCall { apiService.getPresetsTariffs(param) }
    suspend fun changeToTariff(body: ChangeTariffRequestDTO) : ResultApi<ChangeTariffResponseDTO> = safeApiCall { apiService.changeToTariff(body) }
    suspend fun getTariffInfo(params: Map<String, String>) : ResultApi<MyTariffInfoApiModel> = safeApiCall { apiService.getTariffInfo(params = params) }

    /**
     * Both mappings sit inside the safeApiCall block, so they run under the same wrapper as the
     * network request.
     */
    suspend fun getSafeInfo(param: SafeDataModel): ResultApi<SafeData> {
        return safeApiCall {
            // Converts the domain model into a request whose type and msisdn become the two
            // arguments of getUserSafe.
            val request = safeModelMapper.map(param)
            safeApiModelMapper.map(apiService.getUserSafe(request.type, request.msisdn))
        }
    }

    /**
     * Unlike getPresetsTariffs, the caller receives PersonalTariffDataUI rather than
     * AvailableTariffDTO.
     */
    suspend fun getTariffsPresetList(param: Map<String, String>): ResultApi<PersonalTariffDataUI> = safeApiCall {
        val dto = apiService.getPresetsTariffs(params = param)
        personalTariffServerToUIMapper.map(dto)
    }

    /**
     * Issues the same changeToTariff request as changeToTariff above, under a separate name.
     */
    suspend fun connectPersonalTariff(body: ChangeTariffRequestDTO): ResultApi<ChangeTariffResponseDTO> = safeApiCall { apiService.changeToTariff(body) }
}
