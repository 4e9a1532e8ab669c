/*
 * Fetches the tariffs available for a subscriber number and folds them into one
 * OtherTariffsDataItem for the callback. Each tariff's untyped data goes through a Gson round trip
 * into a router, smartphone or call model chosen by its type, and all land in one mixed list in
 * server order. Only smartphone tariffs also feed the feature list, the image flag, the action and
 * the billing id, so with several smartphone tariffs the last one decides those three values.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.google.gson.Gson
import com.belrevo.core_application.domein.CoreLaunchUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffCallTypeDataDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffFeatureDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffRouterTypeDataDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffSmartPhoneTypeDataDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.TariffRepository
import kz.evtedor.talrevia.ui.authorized.domain.models.OtherTariffsDataItem

class GetAvailableTariffUseCase(private val repos: TariffRepository) : CoreLaunchUseCase<String, OtherTariffsDataItem>(){

    override fun execute(msisdn: String, result: (OtherTariffsDataItem) -> Unit) {
        launch({ repos.getAvailableTariffs(msisdn) }, {
            it?.let { dto ->
                val list = arrayListOf<Any>()
                val listFeature = mutableListOf<TariffFeatureDTO>()
                // True only when the last smartphone tariff has a non-empty banner URL, and false
                // if no smartphone tariff arrives.
                var imageUrl: Boolean = false
                var bitrix:String = ""
                var actions: ActionsDTO? = null

                with(dto) {
                    tariffs.forEach { data ->

                        if (data.type.isNotEmpty()) {
                            when (data.type) {
                                "router" -> list.add(
                                    getListFromParcelableData<TariffRouterTypeDataDTO>(data)
                                )

                                "smartphone" -> {
                                    with(
                                        getListFromParcelableData<TariffSmartPhoneTypeDataDTO>(
                                            data
                                        )
                                    ) {
                                        list.add(this)
                                        listFeature.addAll(this.features)
                                        imageUrl = this.image?.bannerUrl.orEmpty().isNotEmpty()
                                        // Null when that tariff has no action of this type, which
                                        // also overwrites an action found on an earlier smartphone
                                        // tariff.
                                        actions = this.actions.firstOrNull { actions -> actions.type == "constructPersonalTariffV2" }
                                        bitrix = this.billing_id
                                    }
                                }

                                // Any other non-empty type is treated as a call tariff
                                else -> list.add(
                                    getListFromParcelableData<TariffCallTypeDataDTO>(data)
                                )
                            }
                        }
                    }
                }
                // An empty tariff list still yields an item with empty lists, false, null and an
                // empty string.
                result.invoke(OtherTariffsDataItem(list, listFeature, imageUrl, actions,bitrix))
            }
        })
    }

    @Throws(Exception::class)
    private inline fun <reified T : Any> getListFromParcelableData(tariff: TariffDTO): T {
        return try {
            Gson().run {
                // Writing the data back to JSON and parsing it as T maps whatever structure the
                // data field holds onto the concrete model.
                fromJson(toJson(tariff.data), T::class.java)
            }
        } catch (e: Exception) {
            // A failure is rethrown wrapped, so one malformed tariff stops the whole conversion
            // before the result is invoked.
            throw Exception(e)
        }
    }

}
