/*
 * Keeps the state of a personal tariff builder: which internet, calls, unlimited-service and addon
 * options are chosen, plus the price string and the tariff change request built from them. Every
 * choice lands in totalPriceMap, one set per category. Item clicks go through obtainClickEvent,
 * unlimited toggles through onUnlimitedServicesItemSelected, and presets through onPresetClicked,
 * which either resets to the first internet and calls options or fills the map from the preset's
 * features. The reset branch is taken only for a preset whose title equals defaultPresetTitle,
 * which setDefaultPresetItem sets. connectTariff sends either the chosen preset id or the option
 * ids held in the map.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model

import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.ChangeTariffRequestDTO

/**
 * internetList and callsList must not be empty, because init and several methods call first() on
 * their copies, which throws NoSuchElementException on an empty list.
 */
class PersonalTariffDataUI(
    private var selectedPresetId: String = "",
    var tariffId: String,
    var defaultPresetTitle: String = "",
    var currentPresetTitle: String = "",
    val presetList: MutableList<PersonalTariffPresetType>? = null,
    val internetList: List<PersonalTariffOptions>,
    val callsList: List<PersonalTariffOptions>,
    val unlimitedServicesList: List<PersonalTariffOptions>,
    val internetDefaultItemId: String,
    val callsDefaultItemId: String,
    val internetTitle: String,
    val callsTitle: String,
    val unlimitedServicesTitle: String,
    val addonsList: List<PersonalTariffOptions>,
    val addonsTitle: String,
    val internetAdditionalInfoList: List<PersonalTariffFeature>,
    val callsAdditionalInfoList: List<PersonalTariffFeature>,
    val pricePeriod: String,
    val totalInfo: PersonalTariffTotalData,
    val buttonNext: String,
    val title: String
    ) {

    /**
     * Category key to chosen options. mutableMapOf keeps insertion order, so ids and prices are
     * read internet, calls, unlimited, addons. All four keys exist from the start, so the safe
     * calls below always find their set.
     */
    private val totalPriceMap: MutableMap<String, MutableSet<PersonalTariffOptions>> = mutableMapOf(
        INTERNET to mutableSetOf(),
        CALLS to mutableSetOf(),
        UNLIMITED to mutableSetOf(),
        ADDONS to mutableSetOf()
    )

    //Изменяемые копии исходных списков
    private val currentInternetList = mutableListOf<PersonalTariffOptions>().also { it.addAll(internetList) }
    private val currentCallsList = mutableListOf<PersonalTariffOptions>().also { it.addAll(callsList) }
    /**
     * Only the list is copied; the options are the same objects, so isSelected changes made here
     * also show through unlimitedServicesList.
     */
    private val currentUnlimitedServicesList = mutableListOf<PersonalTariffOptions>().also { it.addAll(unlimitedServicesList) }
    //Список выбранных Безлимита, которые видим в текущем состоянии
    private val selectedUnlimitedServicesList = mutableListOf<PersonalTariffOptions>()

    /**
     * A fresh object already counts the first internet and first calls options, so the base price
     * is their sum before any click.
     */
    init {
        totalPriceMap[INTERNET]?.add(currentInternetList.first())
        totalPriceMap[CALLS]?.add(currentCallsList.first())
    }

    fun obtainClickEvent(event: ClickEvent) {
        when(event) {
            is ClickEvent.InternetItem -> changePriceMap(event.item, INTERNET)
            is ClickEvent.CallsItem -> changePriceMap(event.item,CALLS)
            is ClickEvent.AddonsItem -> changePriceMap(event.item,ADDONS)
        }
    }

    fun isAddButtonVisible(item: PersonalTariffOptions): Boolean {
        // Throws if no option has that id; returns false once the option is selected.
        return !currentUnlimitedServicesList.first { it.id == item.id }.isSelected
    }

    /**
     * Example: internet 1500, calls 1000 and one addon 500 give "3000". An option that appears
     * twice in one set is counted once.
     */
    fun getTotalPrice(): String {
        var totalPrice = 0
        totalPriceMap.values.forEach { set ->
            set.forEach {totalPrice += it.price}
        }
        return totalPrice.toString()
    }

    fun onPresetClicked(item: PersonalTariffPresetType, data: PresetsConstructorTitle): UpdateTariffsAdaptersItems {
        // Choosing the default preset drops all unlimited and addon choices and puts internet and
        // calls back to their first options.
        return if( defaultPresetTitle == item.title) {
            clearSelectedUnlimitedServicesItems()
            clearTotalPriceMap("", "")
            currentPresetTitle = ""
            return getDefaultData()
        } else {
            getUpdateTariffAdaptersItem(item, data)
        }
    }

    fun connectTariff(phoneNumber: String, isChangeNow: Boolean): ChangeTariffRequestDTO {
        val requestDTO = ChangeTariffRequestDTO()
        requestDTO.msisdn = phoneNumber
        requestDTO.tariffId = tariffId
        requestDTO.changeNow = isChangeNow
        // Example: default "Own", current "Max" sends presetId. Current "" or "Own" sends the
        // option ids instead.
        if(defaultPresetTitle != currentPresetTitle && currentPresetTitle.isNotEmpty()) {
            requestDTO.presetId = selectedPresetId
        } else {
            requestDTO.options = getSelectedItemsIds()
        }
        return requestDTO
    }

    fun changeCurrentPresetTitle() {
        // After this call, connectTariff sends option ids rather than the preset id.
        currentPresetTitle = defaultPresetTitle
    }

    fun onUnlimitedServicesItemSelected(item: PersonalTariffOptions): List<PersonalTariffOptions> {
        // map is used only for its side effect of flipping isSelected on the option with a
        // matching id.
        currentUnlimitedServicesList
            .map { option -> if(option.id == item.id) option.isSelected = !option.isSelected}
        val selectedItemsList = currentUnlimitedServicesList.filter { it.isSelected }
        // Rebuilt from the flags so the unlimited part of the price always matches what is shown
        // as selected.
        totalPriceMap[UNLIMITED]?.clear()
        totalPriceMap[UNLIMITED]?.addAll(selectedItemsList)
        // A new list holding the same option objects.
        return currentUnlimitedServicesList.toMutableList()
    }

    fun setDefaultPresetItem(presetTitle: String) {
        // When presetList is null nothing is inserted, but the title is still stored. Each call
        // inserts another entry at the head.
        presetList?.add(0, PersonalTariffPresetType(null, presetTitle, "0", "", listOf()))
        defaultPresetTitle = presetTitle
    }

    private fun getUpdateTariffAdaptersItem(item: PersonalTariffPresetType, data: PresetsConstructorTitle): UpdateTariffsAdaptersItems {
        // A preset without an id is stored as "".
        selectedPresetId = item.presetId ?: ""
        currentPresetTitle = item.title
        val currentFeature = filterFeaturesList(item.features, data)
        val internetId = currentFeature.first
        val callsId = currentFeature.second
        // Ids found in the features keep the choices filterFeaturesList made. An empty id resets
        // that category to its first option. Addons are always cleared.
        clearTotalPriceMap(internetId, callsId)
        // The price shown is the preset's own price, not getTotalPrice().
        return UpdateTariffsAdaptersItems(
            internetId.ifEmpty { currentInternetList.first().id },
            callsId.ifEmpty { currentCallsList.first().id },
            currentUnlimitedServicesList,
            item.price
        )
    }

    private fun filterFeaturesList(
        features: List<PersonalTariffPresetFeature>,
        data: PresetsConstructorTitle
    ): Pair<String, String> {
        var selectedInternetId = ""
        var selectedCallsId = ""
        selectedUnlimitedServicesList.clear()
        totalPriceMap[UNLIMITED]?.clear()
        // If several features match the internet or calls title, the last matching one wins.
        features.forEach {
            if (it.title.contains(data.internetTitle)) {
                getItemId(currentInternetList, it.value)
                    ?.also {
                        selectedInternetId = it.id
                        changePriceMap(it, INTERNET)
                    }

            }
            if (it.title.contains(data.callsTitle)) {
                getItemId(currentCallsList, it.value)
                    ?.also {
                        selectedCallsId = it.id
                        changePriceMap(it, CALLS)
                    }
            }
            // One feature may match several titles. The matches accumulate in
            // selectedUnlimitedServicesList, so the result is the union over all features.
            if (it.title.contains(data.unlimitedSocialNetworkTitle)) {
                selectUnlimitedServiceItems(it.iconUrls)
            }
            if (it.title.contains(data.unlimitedMessengersTitle)) {
                selectUnlimitedServiceItems(it.iconUrls)
            }
             if (it.title.contains(data.unlimitedVideoTitle)) {
                 selectUnlimitedServiceItems(it.iconUrls)
            }
        }
        // apply changes each option in place, so updatedList holds the same objects with
        // isSelected set by list membership.
        val updatedList = currentUnlimitedServicesList
            .map { option -> option.apply { isSelected = selectedUnlimitedServicesList.contains(option)} }
            .toMutableList()
        currentUnlimitedServicesList.clear()
        currentUnlimitedServicesList.addAll(updatedList)
        // Emptied so the next preset starts from no unlimited matches.
        selectedUnlimitedServicesList.clear()
        return Pair(selectedInternetId, selectedCallsId)
    }

    private fun getSelectedItemsIds(): List<String> {
        val selectedItemsList = mutableListOf<String>()
        // Ids come in map order, internet and calls first, then unlimited, then addons.
        totalPriceMap.values.forEach { set ->
            set.forEach { selectedItemsList.add(it.id)}
        }
        return selectedItemsList
    }

    private fun clearTotalPriceMap(internet: String, calls: String) {
        if(internet.isEmpty()) {
            totalPriceMap[INTERNET]?.clear()
            totalPriceMap[INTERNET]?.add(currentInternetList.first())
        }
        if(calls.isEmpty()) {
            totalPriceMap[CALLS]?.clear()
            totalPriceMap[CALLS]?.add(currentCallsList.first())
        }
        // Addons are cleared whether or not the ids are empty.
        totalPriceMap[ADDONS]?.clear()
    }

    private fun getDefaultData(): UpdateTariffsAdaptersItems {
        return UpdateTariffsAdaptersItems(
            currentInternetList.first().id,
            currentCallsList.first().id,
            currentUnlimitedServicesList,
            getTotalPrice()
        )
    }

    /**
     * Internet and calls hold one choice, which is replaced. For addons, clicking one already
     * chosen removes only that addon.
     */
    private fun changePriceMap(item: PersonalTariffOptions, placeType: String) {
        // Example: clicking addon A twice adds it and then removes it, leaving other addons in
        // place.
        if (placeType == ADDONS) {
            if (totalPriceMap[placeType]?.contains(item) == true) {
                totalPriceMap[placeType]?.remove(item)
            } else {
                totalPriceMap[placeType]?.add(item)
            }
        } else {
            // Example: clicking internet B while A is held leaves only B.
            totalPriceMap[placeType]?.clear()
            totalPriceMap[placeType]?.add(item)
        }
    }

    private fun getItemId(items: List<PersonalTariffOptions>, value: String): PersonalTariffOptions? {
        // Returns the first option, in list order, whose resource title is a substring of the
        // feature value. Example: value "Internet 10 GB" with titles "5 GB", "10 GB" picks "10
        // GB".
        return items.firstOrNull { item -> value.contains(item.resource.title) }
    }

    private fun selectUnlimitedServiceItems(iconUrls: List<String>) {
        iconUrls.forEach { icon ->
            currentUnlimitedServicesList.forEach { item ->
                item.resource.icons?.forEach {
                    // Case-insensitive substring match. An option is added once for each matching
                    // icon pair, and the set below drops those repeats.
                    if(it.contains(icon, ignoreCase = true)) {
                        selectedUnlimitedServicesList.add(item)
                    }
                }
            }
        }
        // Replaced with everything gathered so far, not only the matches for this call.
        totalPriceMap[UNLIMITED]?.clear()
        totalPriceMap[UNLIMITED]?.addAll(selectedUnlimitedServicesList)
    }

    private fun clearSelectedUnlimitedServicesItems() {
        val updatedList = currentUnlimitedServicesList.map {item -> item.apply { isSelected = false } }
        currentUnlimitedServicesList.clear()
        currentUnlimitedServicesList.addAll(updatedList)
        totalPriceMap[UNLIMITED]?.clear()
    }
}

/**
 * Keys private to this file, used only to index totalPriceMap.
 */
private const val INTERNET = "internet"

private const val CALLS = "calls"

private const val UNLIMITED = "unlimited"

private const val ADDONS = "addons"
