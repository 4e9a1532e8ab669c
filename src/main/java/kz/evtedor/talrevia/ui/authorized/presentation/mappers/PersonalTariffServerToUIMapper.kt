/*
 * Turns the server's list of available tariffs into the model for the personal tariff page. map
 * sorts tariffs by type and decodes each one's untyped data through a Gson round trip. It then
 * reads the page options from the first action of the first smartphone tariff and maps every
 * option group with the same converter. Results pass through the instance's lists, which map
 * clears and refills on each call, so overlapping calls on one instance would mix their data.
 * Features of the first smartphone tariff are split between the internet and calls sections by
 * their icon key.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.mappers

import com.google.gson.Gson
import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.AvailableTariffDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffPersonalActionDataDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffPersonalOptionDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffPersonalTotalDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffPresetTypeDataDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffSmartPhoneTypeDataDTO
import kz.evtedor.talrevia.ui.authorized.domain.models.Mapper
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffDataUI
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffFeature
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffOptions
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffOptionsResource
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffPresetFeature
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffPresetType
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffTotalData

private const val INTERNET = "internet"
private const val CALLS = "calls"
private const val UNLIMITED = "unlimited"
private const val ADDONS = "addons"
private const val KEY_SAFE = "Safe"

class PersonalTariffServerToUIMapper :
    Mapper<AvailableTariffDTO, PersonalTariffDataUI>() {
    /**
     * These lists belong to the instance and are cleared and refilled on each map call; the returned
     * object gets copies of them.
     */
    private val currentPresetList: MutableList<PersonalTariffPresetType> = mutableListOf()
    private val currentInternetList: MutableList<PersonalTariffOptions> = mutableListOf()
    private val currentCallsList: MutableList<PersonalTariffOptions> = mutableListOf()
    private val currentUnlimitedServicesList: MutableList<PersonalTariffOptions> = mutableListOf()
    private val currentAddonsList: MutableList<PersonalTariffOptions> = mutableListOf()


    /**
     * Throws if the input has no smartphone tariff, if that tariff has no action, if any of the
     * four page types is missing, if the internet or calls options are empty, or if total is null.
     * Tariffs whose type is neither preset nor smartphone are ignored.
     */
    override fun map(from: AvailableTariffDTO): PersonalTariffDataUI {
        val presetTypeDataList: MutableList<PersonalTariffPresetType> = mutableListOf()
        val smartPhoneTypeDataDTOList: MutableList<TariffSmartPhoneTypeDataDTO> = mutableListOf()

        // Order is kept within each type. For tariffs [smartphone A, preset P, smartphone B],
        // presets hold [P], and only A is later read for the billing id, pages and features.
        from.tariffs.forEach {
            when (it.type) {
                "preset" -> {
                    presetTypeDataList.add(
                        mapPresetData(getListFromParcelableData<TariffPresetTypeDataDTO>(it))
                    )
                }

                "smartphone" -> {
                    smartPhoneTypeDataDTOList.add(
                        getListFromParcelableData<TariffSmartPhoneTypeDataDTO>(
                            it
                        )
                    )
                }

                else -> {}
            }
        }
        // first() throws NoSuchElementException when no tariff had type smartphone.
        val billingId = smartPhoneTypeDataDTOList.first().billing_id

        val personalDataDto = getListFromParcelableData<TariffPersonalActionDataDTO>(
            smartPhoneTypeDataDTOList.first().actions.first()
        )

        // Each lookup takes the first page with the given type and throws if none matches; pages
        // of other types are skipped.
        val internetData = personalDataDto.pages.first { it.type == INTERNET }.data
        val callsData = personalDataDto.pages.first { it.type == CALLS }.data
        val unlimitedServices = personalDataDto.pages.first { it.type == UNLIMITED }.data
        val addons = personalDataDto.pages.first { it.type == ADDONS }.data

        // Clearing first keeps options from an earlier call out of this result.
        currentPresetList.clear()
        currentInternetList.clear()
        currentCallsList.clear()
        currentUnlimitedServicesList.clear()
        currentAddonsList.clear()
        currentPresetList.addAll(presetTypeDataList.toMutableList())
        currentInternetList.addAll(mapInternetList(internetData.options).toMutableList())
        currentCallsList.addAll(mapInternetList(callsData.options).toMutableList())
        currentUnlimitedServicesList.addAll(mapInternetList(unlimitedServices.options).toMutableList())
        // Addons are shown in reverse server order, so options [a, b, c] become [c, b, a].
        // asReversed is only a view, and addAll copies its items.
        currentAddonsList.addAll(mapInternetList(addons.options).toMutableList().asReversed())

        return PersonalTariffDataUI(
            tariffId = billingId,
            presetList = currentPresetList.toMutableList().ifEmpty { null },
            internetList = currentInternetList.toMutableList(),
            callsList = currentCallsList.toMutableList(),
            unlimitedServicesList = currentUnlimitedServicesList.toMutableList(),
            internetDefaultItemId = currentInternetList.first().id,
            callsDefaultItemId = currentCallsList.first().id,
            internetTitle = internetData.title,
            callsTitle = callsData.title,
            unlimitedServicesTitle = unlimitedServices.title,
            addonsTitle = addons.title,
            addonsList = currentAddonsList.toMutableList(),
            internetAdditionalInfoList = getInternetAdditionalInformationList(
                smartPhoneTypeDataDTOList
            ),
            callsAdditionalInfoList = getCallsAdditionalInformationList(
                smartPhoneTypeDataDTOList
            ),

            pricePeriod = personalDataDto.pricePeriod ?: "",
            totalInfo = getTotalData(personalDataDto.total!!),
            buttonNext = personalDataDto.buttonNext,
            title = personalDataDto.title
        )
    }

    /**
     * Keeps only those features of the first smartphone tariff whose icon key is exactly Safe. The
     * calls list below takes the complement, so each feature lands in exactly one of the two
     * lists.
     */
    private fun getInternetAdditionalInformationList(
        data: List<TariffSmartPhoneTypeDataDTO>,
    ): List<PersonalTariffFeature> {
        return if (data.isNotEmpty()) {
            data.first().features.filter {
                it.data?.icon == KEY_SAFE
            }.map {
                PersonalTariffFeature(
                    type = it.type,
                    title = it.data?.title ?: "",
                    icon = it.data?.icon ?: "",
                    iconUrl = it.data?.iconUrl ?: "",
                    iconColor = it.data?.iconColor ?: ""
                )
            }
        } else emptyList()
    }

    /**
     * Takes every feature whose icon is not Safe, including features with no data, whose null icon
     * also differs; their text fields become empty strings.
     */
    private fun getCallsAdditionalInformationList(
        data: List<TariffSmartPhoneTypeDataDTO>,
    ): List<PersonalTariffFeature> {
        return if (data.isNotEmpty()) {
            data.first().features.filter {
                it.data?.icon != KEY_SAFE
            }.map {
                PersonalTariffFeature(
                    type = it.type,
                    title = it.data?.title ?: "",
                    icon = it.data?.icon ?: "",
                    iconUrl = it.data?.iconUrl ?: "",
                    iconColor = it.data?.iconColor ?: ""
                )
            }
        } else emptyList()
    }

    /**
     * Copies the preset's fields. For each feature, missing data gives an empty title and value
     * and empty icon lists.
     */
    private fun mapPresetData(item: TariffPresetTypeDataDTO): PersonalTariffPresetType {
        return PersonalTariffPresetType(
            presetId = item.presetId,
            title = item.title,
            price = item.price,
            currency = item.currency,
            features = item.features.map {
                PersonalTariffPresetFeature(
                    type = it.type,
                    title = it.data?.title ?: "",
                    value = it.data?.value ?: "",
                    icons = it.data?.icons ?: emptyList(),
                    iconUrls = it.data?.iconUrls ?: emptyList()
                )

            }
        )
    }

    /**
     * Shared by all four option groups, not only internet. Copies id, price, isSelected and the
     * resource fields without defaults.
     */
    private fun mapInternetList(list: List<TariffPersonalOptionDTO>): List<PersonalTariffOptions> {
        return list.map {
            PersonalTariffOptions(
                id = it.id,
                price = it.price,
                isSelected = it.isSelected,
                resource = PersonalTariffOptionsResource(
                    type = it.resource.type,
                    title = it.resource.data.title,
                    value = it.resource.data.value,
                    icons = it.resource.data.icons,
                    iconsUrls = it.resource.data.iconsUrls
                )
            )
        }
    }

    /**
     * A missing button gives an empty title for that button.
     */
    private fun getTotalData(data: TariffPersonalTotalDTO): PersonalTariffTotalData {
        return PersonalTariffTotalData(
            buttonChangeNowTitle = data.buttonChangeNow?.title ?: "",
            buttonChangeAtTheEndOfThePeriodTitle = data.buttonChangeAtTheEndOfThePeriod?.title ?: ""
        )
    }

    /**
     * Round-trips the untyped data through JSON so that Gson can build a T; the reified T supplies
     * the class at runtime. Any parse error is rethrown wrapped in a plain Exception, with the
     * original as its cause.
     */
    @Throws(Exception::class)
    private inline fun <reified T> getListFromParcelableData(
        it: TariffDTO,
    ): T {
        val data = it.data
        return try {
            val gson = Gson()
            val json = gson.toJson(data)
            gson.fromJson(json, T::class.java)
        } catch (e: Exception) {
            throw Exception(e)
        }
    }

    /**
     * The same for an action, whose data is untyped too.
     */
    @Throws(Exception::class)
    private inline fun <reified T> getListFromParcelableData(
        it: ActionsDTO,
    ): T {
        val data = it.data
        return try {
            val gson = Gson()
            val json = gson.toJson(data)
            gson.fromJson(json, T::class.java)
        } catch (e: Exception) {
            throw Exception(e)
        }
    }
}
