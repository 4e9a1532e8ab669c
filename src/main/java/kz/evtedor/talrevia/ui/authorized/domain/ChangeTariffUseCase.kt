/*
 * Requests a tariff change for the current phone number from a tariff id and a preset id given as
 * a pair of strings, and returns the repository's ResultApi.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.ChangeTariffRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.ChangeTariffResponseDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.TariffRepository

class ChangeTariffUseCase(
    private val repos: TariffRepository,
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase
) : CoreUseCase<Pair<String, String>, ResultApi<ChangeTariffResponseDTO>> {

    override suspend fun execute(params: Pair<String, String>): ResultApi<ChangeTariffResponseDTO> =
        repos.changeToTariff(
            ChangeTariffRequestDTO().apply {
                msisdn = getPhoneNumberUseCase.execute()
                // first is the tariff id and second the preset id; changeNow and options are left
                // unset here, unlike in ChangeTariffPersonalTariffUseCase.
                tariffId = params.first
                presetId = params.second

            }
        )

}
