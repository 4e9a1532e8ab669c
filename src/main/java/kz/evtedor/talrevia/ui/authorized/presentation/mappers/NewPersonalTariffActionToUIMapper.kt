/*
 * Builds the personal-tariff screen model from a response whose options are grouped into pages
 * tagged by type. map finds the internet, calls, unlimited, addons and packages pages, converts
 * each page's options with one shared helper, and stores the lists in mutable fields before
 * placing them in NewPersonalTariffDataUI. The fields are overwritten on every call, so an
 * instance holds only the lists from its latest mapping. Default ids come from the first internet
 * and calls options, and the total block is reduced to two button titles.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.mappers

import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffPersonalActionDataDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffPersonalOptionDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffPersonalTotalDTO
import kz.evtedor.talrevia.ui.authorized.domain.models.Mapper
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model.NewPersonalTariffDataUI
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model.NewPersonalTariffOptions
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model.NewPersonalTariffOptionsResource
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model.NewPersonalTariffTotalData

/**
 * These type values are compared with case-sensitive equality against each page's type, so they
 * must match the response exactly.
 */
private const val INTERNET = "internet"

private const val CALLS = "calls"

private const val UNLIMITED = "unlimited"

private const val ADDONS = "addons"

private const val PACKAGES = "packages"

class NewPersonalTariffActionToUIMapper :
    Mapper<TariffPersonalActionDataDTO, NewPersonalTariffDataUI>() {

    /**
     * These lists are fields, not locals. Each map call replaces them with new lists, and the
     * returned model holds those list instances.
     */
    private var currentInternetList = mutableListOf<NewPersonalTariffOptions>()
    private var currentCallsList = mutableListOf<NewPersonalTariffOptions>()
    private var currentUnlimitedServicesList = mutableListOf<NewPersonalTariffOptions>()
    private var currentAddonsList = mutableListOf<NewPersonalTariffOptions>()
    private var currentPackagesList = mutableListOf<NewPersonalTariffOptions>()

    override fun map(from: TariffPersonalActionDataDTO): NewPersonalTariffDataUI {
        // Every page type is required; a missing one throws NoSuchElementException
        val internetData = from.pages.first { it.type == INTERNET }.data
        val callsData = from.pages.first { it.type == CALLS }.data
        val unlimitedData = from.pages.first { it.type == UNLIMITED }.data
        val addonsData = from.pages.first { it.type == ADDONS }.data
        val packagesData = from.pages.first { it.type == PACKAGES }.data
        // mapInternetList does not depend on page type, so the same conversion serves all five
        // lists.
        currentInternetList = mapInternetList(internetData.options).toMutableList()
        currentCallsList = mapInternetList(callsData.options).toMutableList()
        currentUnlimitedServicesList = mapInternetList(unlimitedData.options).toMutableList()
        currentAddonsList = mapInternetList(addonsData.options).toMutableList()
        currentPackagesList = mapInternetList(packagesData.options).toMutableList()
        // Arguments are positional; packages precede addons here, unlike the lookup order above.
        // The two first() calls throw NoSuchElementException when the internet or calls page has
        // no options. The final argument uses firstOrNull and falls back to an empty string.
        return NewPersonalTariffDataUI(
            from.tariffId ?: "",
            currentInternetList,
            currentCallsList,
            currentUnlimitedServicesList,
            currentPackagesList,
            packagesData.title,
            currentInternetList.first().id,
            currentCallsList.first().id,
            internetData.title,
            callsData.title,
            unlimitedData.title,
            currentAddonsList,
            addonsData.title,
            from.pricePeriod,
            getTotalData(from.total),
            from.buttonNext,
            from.title,
            currentInternetList.firstOrNull()?.resource?.value ?: ""
        )
    }

    /**
     * Copies each option's id, price and selection flag, and flattens resource.type with the
     * title, value, icons and iconsUrls of resource.data into NewPersonalTariffOptionsResource. An
     * empty option list yields an empty list.
     */
    private fun mapInternetList(internetCurrentItem: List<TariffPersonalOptionDTO>) =
        internetCurrentItem.map {
            NewPersonalTariffOptions(
                it.id,
                it.price,
                NewPersonalTariffOptionsResource(
                    it.resource.type,
                    it.resource.data.title,
                    it.resource.data.value,
                    it.resource.data.icons,
                    it.resource.data.iconsUrls
                ),
                it.isSelected
            )
        }

    /**
     * Keeps only the titles of the two change buttons, each defaulting to an empty string. For
     * example, a total without buttonChangeNow yields "" paired with the end-of-period button's
     * title.
     */
    private fun getTotalData(data: TariffPersonalTotalDTO) = NewPersonalTariffTotalData(
        data.buttonChangeNow?.title ?: "",
        data.buttonChangeAtTheEndOfThePeriod?.title ?: ""
    )
}
