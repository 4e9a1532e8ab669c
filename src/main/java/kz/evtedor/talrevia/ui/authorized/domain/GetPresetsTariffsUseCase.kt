/*
 * Requests preset tariffs for a phone number and tariff id, then turns each tariff's untyped data
 * into a typed DTO chosen by its type field. execute builds the query map, launches the request
 * with LoadingType.NONE and passes a flat List<Any> of DTOs to the callback. Callers must check
 * each element's class to know which DTO it holds.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.google.gson.Gson
import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.domein.CoreLaunchUseCase

import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffCallTypeDataDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffPresetTypeDataDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffSmartPhoneTypeDataDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.TariffRepository

class GetPresetsTariffsUseCase(
    private val repos: TariffRepository
) : CoreLaunchUseCase<Pair<String, String>, List<Any>>() {
    override fun execute(params: Pair<String, String>, result: (List<Any>) -> Unit) {
        val (phoneNumber, tariffId) = params
        val requestParams = hashMapOf<String, String>().also {
            it["msisdn"] = phoneNumber
            it["tariffId"] = tariffId
        }
        launch(request = { repos.getPresetsTariffs(requestParams) },
            onSuccess = {
                it ?: return@launch
                val listPresets = mutableListOf<Any>()
                // Each tariff's data is parsed into the DTO matching its type
                it.tariffs.forEach {
                    // Tariffs with an empty type are skipped and add nothing to the list.
                    if (it.type.isNotEmpty()) when (it.type) {
                        "preset" -> {
                            listPresets.add(
                                getListFromParcelableData<TariffPresetTypeDataDTO>(it)
                            )
                        }
                        "smartphone" -> {
                            listPresets.add(
                                getListFromParcelableData<TariffSmartPhoneTypeDataDTO>(it)
                            )
                        }
                        else -> {
                            listPresets.add(
                                getListFromParcelableData<TariffCallTypeDataDTO>(it)
                            )
                        }
                    }
                }
                result.invoke(listPresets)
            },
            loadingType = LoadingType.NONE
        )
    }

    // Converts the tariff's untyped data into T through a Gson round trip
    private inline fun <reified T> getListFromParcelableData(tariff: TariffDTO): T {
        val data = tariff.data
        return try {
            // Serializing data back to JSON and reading it as T maps loosely typed values onto T's
            // fields; a new Gson is made for each call.
            Gson().let { gson ->
                gson.fromJson(gson.toJson(data), T::class.java)
            }
        } catch (e: Exception) {
            // A parse failure is rethrown, wrapped in a plain Exception, inside the success
            // handler.
            throw Exception(e)
        }
    }
}
