/*
 * Converts a tariff API model into the UI data model, replacing each missing string with an empty
 * string and each missing list with an empty list. The price option is the only field that stays
 * null, and only when the response has none. map builds the result in one pass: option lists,
 * buttons and action lists each go to a private helper. A present price option goes to the
 * injected PriceOptionResponseMapper. Each action's untyped data is round-tripped through Gson to
 * read it as MyTariffActionModel.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.mappers

import com.google.gson.Gson
import kz.evtedor.talrevia.ui.authorized.data.mappers.PriceOptionResponseMapper
import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.OptionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.Button
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.MyTariffInfoApiModel
import kz.evtedor.talrevia.ui.authorized.domain.models.Mapper
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MainActionButton
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffActionDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffActionModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffInfoDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffOptionDataModel

class MyTariffDataToUiMapper(
    private val priceOptionResponseMapper: PriceOptionResponseMapper,
) : Mapper<MyTariffInfoApiModel, MyTariffInfoDataModel>() {

    /**
     * Constructor arguments are positional, so their order must match MyTariffInfoDataModel.
     * changeTariffButton and primaryButton share one helper, and options and mainActions each go
     * to their own list helper.
     */
    override fun map(from: MyTariffInfoApiModel): MyTariffInfoDataModel {
        return MyTariffInfoDataModel(
            from.billing_id ?: "",
            from.title ?: "",
            from.magicDiscount ?: "",
            from.tariffStatus ?: "",
            from.textTariffStatus ?: "",
            from.tariffPrice ?: "",
            from.tariffCurrency ?: "",
            from.tariffPeriod ?: "",
            mapOptionsList(from.options ?: emptyList()),
            mapMainActionButton(from.changeTariffButton),
            mapMainActionButton(from.primaryButton),
            mapActionsList(from.actions ?: emptyList()),
            mapMainActionsList(from.mainActions ?: emptyList()),
            from.priceOption?.let { priceOptionResponseMapper.map(it) }
        )
    }

    /**
     * An empty list maps to an empty list, and every null field of an option becomes an empty
     * string.
     */
    private fun mapOptionsList(optionsList: List<OptionsDTO>): List<MyTariffOptionDataModel> {
        return optionsList.map {
            MyTariffOptionDataModel(
                it.icon ?: "",
                it.iconUrl ?: "",
                it.iconColor ?: "",
                it.title ?: "",
                it.subtitle ?: "",
                it.action ?: "",
                it.button ?: "",
            )
        }
    }

    /**
     * Never returns null: a missing button gives MainActionButton("", "", ""), so the UI always
     * gets a button object whose fields it can read.
     */
    private fun mapMainActionButton(mainActionButton: Button?): MainActionButton {
        return MainActionButton(
            mainActionButton?.icon ?: "",
            mainActionButton?.caption ?: "",
            mainActionButton?.action ?: ""
        )
    }

    /**
     * Each action's data is serialized to JSON and parsed back as MyTariffActionModel. Its
     * nullable fields are then copied into a fresh model with empty-string defaults, paired with
     * the action type.
     */
    private fun mapActionsList(actions: List<ActionsDTO>): List<MyTariffActionDataModel> {
        return actions.map {
            val actionInfo = try {
                val gson = Gson()
                // The JSON round trip turns whatever object Gson holds for data, such as a generic
                // map, into the typed model by matching field names.
                val json = gson.toJson(it.data)
                gson.fromJson(json, MyTariffActionModel::class.java)
            } catch (e: Exception) {
                // Any serialization or parsing failure is rethrown wrapped in a plain Exception,
                // so one bad action aborts mapping of the whole tariff.
                throw Exception(e)
            }
            MyTariffActionDataModel(
                it.type ?: "",
                MyTariffActionModel(
                    actionInfo.url ?: "",
                    actionInfo.confirmationTitle ?: "",
                    actionInfo.confirmationSubtitle ?: "",
                    actionInfo.confirmationButton ?: "",
                )
            )
        }
    }

    /**
     * Applies the same field-by-field conversion as mapOptionsList, but to the mainActions list,
     * with the same empty-string defaults.
     */
    private fun mapMainActionsList(optionsList: List<OptionsDTO>): List<MyTariffOptionDataModel> {
        return optionsList.map {
            MyTariffOptionDataModel(
                it.icon ?: "",
                it.iconUrl ?: "",
                it.iconColor ?: "",
                it.title ?: "",
                it.subtitle ?: "",
                it.action ?: "",
                it.button ?: "",
            )
        }
    }

}
