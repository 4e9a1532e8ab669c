/*
 * Holds a personal tariff builder's option lists and the user's current choice, and turns that
 * choice into a price and a tariff change request. Internet and calls are single-choice, so a
 * click replaces that category's selection. Unlimited services, addons and packages are
 * multi-choice: a tap flips the option's isSelected flag, and the category's selected set is
 * rebuilt from the flags. All selections live in totalPriceMap, which getTotalPrice sums and
 * connectTariff reads for option ids, so each change must go through the methods that refresh it.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model

import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.ChangeTariffRequestDTO

private const val ADDONS = "addons"
private const val CALLS = "calls"
private const val INTERNET = "internet"
private const val PACKAGES = "packages"
private const val UNLIMITED = "unlimited"

class NewPersonalTariffDataUI(
    var tariffId: String,
    val internetList: List<NewPersonalTariffOptions>,
    val callsList: List<NewPersonalTariffOptions>,
    val unlimitedServicesList: MutableList<NewPersonalTariffOptions>,
    val packagesList: MutableList<NewPersonalTariffOptions>,
    val packagesTitle: String,
    var internetDefaultItemId: String,
    var callsDefaultItemId: String,
    val internetTitle: String,
    val callsTitle: String,
    val unlimitedServicesTitle: String,
    val addonsList: MutableList<NewPersonalTariffOptions>,
    val addonsTitle: String,
    val pricePeriod: String,
    val totalInfo: NewPersonalTariffTotalData,
    val buttonNext: String,
    val title: String,
    val promoText: String,
) {

    // Selected options per category; the total price and the request options are built from it
    private val totalPriceMap = mutableMapOf<String, MutableSet<NewPersonalTariffOptions>>(
        INTERNET to mutableSetOf(),
        CALLS to mutableSetOf(),
        UNLIMITED to mutableSetOf(),
        ADDONS to mutableSetOf(),
        PACKAGES to mutableSetOf(),
    )

    /**
     * Working copies of the constructor lists. They hold the same option objects, so toggling
     * isSelected here also changes the items seen through the public lists.
     */
    private val currentInternetList = mutableListOf<NewPersonalTariffOptions>()
    private val currentCallsList = mutableListOf<NewPersonalTariffOptions>()
    private val currentUnlimitedServicesList = mutableListOf<NewPersonalTariffOptions>()
    private val currentAddonsList = mutableListOf<NewPersonalTariffOptions>()
    private val currentPackagesList = mutableListOf<NewPersonalTariffOptions>()

    init {
        currentInternetList.addAll(internetList)
        currentCallsList.addAll(callsList)
        currentUnlimitedServicesList.addAll(unlimitedServicesList)
        currentAddonsList.addAll(addonsList)
        currentPackagesList.addAll(packagesList)

        // Starts with the first internet and calls options selected, not the items named by the
        // default ids. first() throws if either list is empty, so both lists must be non-empty.
        totalPriceMap[INTERNET]?.add(
            currentInternetList.first()
        )

        totalPriceMap[CALLS]?.add(
            currentCallsList.first()
        )
    }

    /**
     * Routes a single-choice click to its category; the when has no else branch, so a new
     * ClickEvent subtype must be handled here.
     */
    fun obtainClickEvent(event: ClickEvent) {
        when (event) {
            is ClickEvent.InternetItem -> {
                changePriceMap(event.item, INTERNET)
            }

            is ClickEvent.CallsItem -> {
                changePriceMap(event.item, CALLS)
            }
        }
    }

    fun getTotalPrice(): String {
        // Sums prices within each category, then across categories; e.g. internet 1000, calls 500
        // and one addon 200 give "1700".
        return totalPriceMap.values
            .map {
                it.sumOf { it.price }
            }
            .sum()
            .toString()
    }

    /**
     * Reads the current selection, so every selection change must happen before this call.
     */
    fun connectTariff(phoneNumber: String, isChangeNow: Boolean): ChangeTariffRequestDTO {
        val dto = ChangeTariffRequestDTO()
        dto.msisdn = phoneNumber
        dto.tariffId = tariffId
        dto.changeNow = isChangeNow
        dto.options = getSelectedItemsIds()
        return dto
    }

    fun onUnlimitedServicesItemSelected(item: NewPersonalTariffOptions) {
        // Flips the flag on the matching item in place, so tapping the same item twice deselects
        // it; an unknown id changes no flag, but the set is still rebuilt.
        val selectedItems = currentUnlimitedServicesList.map {
            if (it.id == item.id) {
                it.isSelected = !it.isSelected
            }
            it
        }

        currentUnlimitedServicesList.clear()
        currentUnlimitedServicesList.addAll(selectedItems)

        // Rebuilds the set from the flags instead of adding the item, so the set always matches
        // the flags.
        totalPriceMap[UNLIMITED]?.clear()
        totalPriceMap[UNLIMITED]?.addAll(
            currentUnlimitedServicesList.filter { it.isSelected }
        )
    }

    /**
     * Same toggle-and-rebuild flow as unlimited services, for addons.
     */
    fun onAddonsItemSelected(item: NewPersonalTariffOptions) {
        val selectedItems = currentAddonsList.map {
            if (it.id == item.id) {
                it.isSelected = !it.isSelected
            }
            it
        }

        currentAddonsList.clear()
        currentAddonsList.addAll(selectedItems)

        totalPriceMap[ADDONS]?.clear()
        totalPriceMap[ADDONS]?.addAll(
            currentAddonsList.filter { it.isSelected }
        )
    }

    /**
     * Same toggle-and-rebuild flow, for packages.
     */
    fun onPackagesItemSelected(item: NewPersonalTariffOptions) {
        val selectedItems = currentPackagesList.map {
            if (it.id == item.id) {
                it.isSelected = !it.isSelected
            }
            it
        }

        currentPackagesList.clear()
        currentPackagesList.addAll(selectedItems)

        totalPriceMap[PACKAGES]?.clear()
        totalPriceMap[PACKAGES]?.addAll(
            currentPackagesList.filter { it.isSelected }
        )
    }

    /**
     * Applies a comma-separated list of preset option ids, offering each id to every category. For
     * internet and calls, a match replaces the selection and the default id. For the other
     * categories, a match toggles, so an id listed twice or one already selected ends up
     * deselected; e.g. "i2,a1" selects internet i2 and flips addon a1.
     */
    fun onMakeConstructor(ids: String) {
        val splitIds = ids.split(",", ignoreCase = true)
        for (id in splitIds) {
            filterInternetConstructorById(id)
            filterCallConstructorById(id)
            filterUnlimitedServicesConstructorById(id)
            filterPackagesConstructorById(id)
            filterAddonsConstructorById(id)
        }
    }

    /**
     * Leaves the selection unchanged when the id is not in the internet list, so ids from other
     * categories are skipped.
     */
    private fun filterInternetConstructorById(id: String) {
        currentInternetList.firstOrNull {
            it.id == id
        }?.let { findData ->
            changePriceMap(findData, INTERNET)
            internetDefaultItemId = id
        }
    }

    private fun filterCallConstructorById(id: String) {
        currentCallsList.firstOrNull {
            it.id == id
        }?.let { findData ->
            changePriceMap(findData, CALLS)
            callsDefaultItemId = id
        }
    }

    /**
     * Unlike onUnlimitedServicesItemSelected, it also copies the result back into the public
     * unlimitedServicesList, so readers of that list see the preset state.
     */
    private fun filterUnlimitedServicesConstructorById(id: String) {
        val selectedItems = currentUnlimitedServicesList.map {
            if (it.id == id) {
                it.isSelected = !it.isSelected
            }
            it
        }

        currentUnlimitedServicesList.clear()
        currentUnlimitedServicesList.addAll(selectedItems)

        unlimitedServicesList.clear()
        unlimitedServicesList.addAll(currentUnlimitedServicesList)

        totalPriceMap[UNLIMITED]?.clear()
        totalPriceMap[UNLIMITED]?.addAll(
            currentUnlimitedServicesList.filter { it.isSelected }
        )
    }

    /**
     * Packages variant of the same toggle; packagesList is refreshed as well.
     */
    private fun filterPackagesConstructorById(id: String) {
        val selectedItems = currentPackagesList.map {
            if (it.id == id) {
                it.isSelected = !it.isSelected
            }
            it
        }

        currentPackagesList.clear()
        currentPackagesList.addAll(selectedItems)

        packagesList.clear()
        packagesList.addAll(currentPackagesList)

        totalPriceMap[PACKAGES]?.clear()
        totalPriceMap[PACKAGES]?.addAll(
            currentPackagesList.filter { it.isSelected }
        )
    }

    /**
     * Addons variant; addonsList is refreshed as well.
     */
    private fun filterAddonsConstructorById(id: String) {
        val selectedItems = currentAddonsList.map {
            if (it.id == id) {
                it.isSelected = !it.isSelected
            }
            it
        }

        currentAddonsList.clear()
        currentAddonsList.addAll(selectedItems)

        addonsList.clear()
        addonsList.addAll(currentAddonsList)

        totalPriceMap[ADDONS]?.clear()
        totalPriceMap[ADDONS]?.addAll(
            currentAddonsList.filter { it.isSelected }
        )
    }

    /**
     * Collects ids in the map's insertion order: internet, calls, unlimited, addons, then
     * packages.
     */
    private fun getSelectedItemsIds(): List<String> {
        return totalPriceMap.values
            .flatMap { it.map { it.id } }
            .toList()
    }

    /**
     * Clearing before adding keeps at most one option in the category's set.
     */
    private fun changePriceMap(
        item: NewPersonalTariffOptions,
        key: String,
    ) {
        totalPriceMap[key]?.clear()
        totalPriceMap[key]?.add(item)
    }

}
