/*
 * Fetches tariff details for the stored phone number, optionally narrowed to a tariff and preset,
 * and turns the response into a UI model. The request runs through the inherited launch with no
 * loading indicator. On success, transformObjects builds a mixed list of one header item followed
 * by option items. A non-null error is reported to the callback as null.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.data.prefs.SecurityDataSource
import com.belrevo.core_application.domein.CoreLaunchUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.MyTariffInfoApiModel
import kz.evtedor.talrevia.ui.authorized.data.repository.TariffRepository
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UIOptions
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UITariffInfo
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UITariffMainInfoWithPrice
import kz.evtedor.talrevia.utils.ext.checkForBeginSpace

class GetTariffInfoUseCase(
    private val repos: TariffRepository,
    private val secureDataSource: SecurityDataSource
) :
    CoreLaunchUseCase<Pair<String, String>, UITariffInfo?>() {
    public override fun execute(param: Pair<String, String>, result: (model: UITariffInfo?) -> Unit) {
        val (tariffId, presetId) = param
        // msisdn falls back to an empty string when no phone number is stored, and tariffId and
        // presetId are always added together.
        val map = HashMap<String, String>().apply {
            put("msisdn", secureDataSource.phoneNumber ?: "")
            tariffId?.let {tariffId ->
                put("tariffId", tariffId)
                put("presetId", presetId)
            }
        }

        this.launch(
            request = {
                repos.getTariffInfo(params = map)
            },
            onSuccess = { it?.let { tariff -> result.invoke(transformObjects(tariff)) } },
            onError = { it?.let { result.invoke(null) } },
            loadingType = LoadingType.NONE
            )
    }

    /**
     * Returns a UITariffInfo even for null data, in which case both the item list and the actions
     * list are empty.
     */
    private fun transformObjects(data: MyTariffInfoApiModel?): UITariffInfo {
        // Typed as Any because it mixes the header item with option items.
        val result = arrayListOf<Any>()
        data?.let {
            val tariffMainInfo = UITariffMainInfoWithPrice(
                tariffName = data.title?.checkForBeginSpace() ?: "",
                tariffStatus = data.textTariffStatus ?: "",
                tariffPrice = data.tariffPrice ?: "",
                tariffCurrency = data.tariffCurrency ?: "",
                tariffPeriod = data.tariffPeriod ?: ""
            )
            result.add(tariffMainInfo)
            data.options?.forEach {
                // The magic discount option is only shown when a discount is present
                if (it.action != "showMagicDiscountConditions" || data.magicDiscount != "") {

                    val tariffOption = UIOptions(
                        icon = it.icon ?: "",
                        iconUrl = it.iconUrl ?: "",
                        iconColor = it.iconColor ?: "",
                        title = it.title ?: "",
                        action = it.action ?: ""
                    )
                    result.add(tariffOption)
                }
            }
        }

        return UITariffInfo(
            list = result,
            changeTariffButton = data?.changeTariffButton,
            primaryButton = data?.primaryButton,
            actions = data?.actions ?: emptyList()
        )

    }
}
