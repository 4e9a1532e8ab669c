/*
 * Converts the personal tariff DTO into the UI model for the personal tariff page. map() picks the
 * internet, calls, unlimited and addons pages from the DTO by their type string. It converts each
 * page's options with mapInternetList and refills the mapper's own lists with them. It then builds
 * PersonalTariffDataUI from those lists, the page titles, the price period, the next button, the
 * screen title and the button titles from getTotalData.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.mappers

import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffPersonalActionDataDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffPersonalOptionDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffPersonalTotalDTO
import kz.evtedor.talrevia.ui.authorized.domain.models.Mapper
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffDataUI
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffOptions
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffOptionsResource
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffTotalData

/**
 * Page type keys. map() compares each one to a page's type with ==, so it must match the server
 * string exactly, including case.
 */
private const val INTERNET = "internet"

private const val CALLS = "calls"

private const val UNLIMITED = "unlimited"

private const val ADDONS = "addons"

class PersonalTariffActionToUIMapper : Mapper<TariffPersonalActionDataDTO, PersonalTariffDataUI>() {
    /**
     * These lists live on the instance and map() clears them before filling them. A second
     * call on the same mapper replaces the options of the first call.
     */
    private val currentInternetList = mutableListOf<PersonalTariffOptions>()
    private val currentCallsList = mutableListOf<PersonalTariffOptions>()
    private val currentUnlimitedServicesList = mutableListOf<PersonalTariffOptions>()
    private val currentAddonsList= mutableListOf<PersonalTariffOptions>()

    override fun map(from: TariffPersonalActionDataDTO): PersonalTariffDataUI {
        // first { } throws NoSuchElementException when no page has the type, so all four page
        // types are required. If several pages share a type, the earliest one in pages is used.
        val tariffPersonalInternetPage = from.pages.first { it.type == INTERNET }
        val tariffPersonalCallsPage = from.pages.first { it.type == CALLS }
        val tariffPersonalUnlimitedPage = from.pages.first { it.type == UNLIMITED }
        val tariffPersonalAddonsPage = from.pages.first { it.type == ADDONS }

        // Clearing before addAll keeps options from an earlier call out of this result. Without
        // it, the lists would grow with every map() call.
        currentInternetList.clear()
        currentCallsList.clear()
        currentUnlimitedServicesList.clear()
        currentAddonsList.clear()
        // The same option conversion serves all four pages. It keeps server order, so the default
        // ids taken below are those of the first internet and calls options the server sent.
        currentInternetList.addAll(tariffPersonalInternetPage.data.options.mapInternetList())
        currentCallsList.addAll(tariffPersonalCallsPage.data.options.mapInternetList())
        currentUnlimitedServicesList.addAll(tariffPersonalUnlimitedPage.data.options.mapInternetList())
        // Addons are shown in reverse order of the server response
        currentAddonsList.addAll(tariffPersonalAddonsPage.data.options.mapInternetList().asReversed())

        // currentInternetList.first() and currentCallsList.first() throw if those lists are empty.
        // Because the lists are refilled on each call, the tab id comes from the current call.
        return PersonalTariffDataUI(
            tariffId = from.tariffId ?: "",
            internetList = currentInternetList,
            callsList = currentCallsList,
            unlimitedServicesList = currentUnlimitedServicesList,
            internetDefaultItemId = currentInternetList.first().id,
            callsDefaultItemId = currentCallsList.first().id,
            internetTitle = tariffPersonalInternetPage.data.title,
            callsTitle = tariffPersonalCallsPage.data.title,
            unlimitedServicesTitle = tariffPersonalUnlimitedPage.data.title,
            addonsList = currentAddonsList,
            addonsTitle = tariffPersonalAddonsPage.data.title,
            internetAdditionalInfoList = emptyList(),
            callsAdditionalInfoList = emptyList(),
            pricePeriod = from.pricePeriod,
            totalInfo = from.total.getTotalData(),
            buttonNext = from.buttonNext,
            title = from.title
        )
    }

    /**
     * Copies each option one to one and keeps the order. The fields of resource.data move up into
     * a flat PersonalTariffOptionsResource next to resource.type. An empty input gives an empty
     * list.
     */
    private fun List<TariffPersonalOptionDTO>.mapInternetList(): List<PersonalTariffOptions> =
        this.map { PersonalTariffOptions(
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
        ) }

    /**
     * Builds only the two button titles from the total. A missing button yields an empty title
     * instead of null: buttonChangeNow = null gives buttonChangeNowTitle = "".
     */
    private fun TariffPersonalTotalDTO.getTotalData(): PersonalTariffTotalData {
        val titleChangeNow = buttonChangeNow?.title ?: ""
        val titleNewTariffOnNextPeriod = buttonChangeAtTheEndOfThePeriod?.title ?: ""
        return PersonalTariffTotalData(
            buttonChangeNowTitle = titleChangeNow,
            buttonChangeAtTheEndOfThePeriodTitle = titleNewTariffOnNextPeriod
        )
    }
}
