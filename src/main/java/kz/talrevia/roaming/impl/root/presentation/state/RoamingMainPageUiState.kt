/*
 * Holds the screen state for the roaming main page: whether the user is roaming now, the current
 * and destination countries, a main information block, visibility switches and an optional
 * snackbar. The main block and each country carry their own isLoading and isError flags.
 */
package kz.talrevia.roaming.impl.root.presentation.state

import kz.talrevia.core.ui.compose.utils.ImmutableList
import kz.talrevia.core.ui.compose.utils.immutableListOf
import kz.talrevia.core.ui.compose.widget.snackbar.SnackbarInfo
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingEmptyServicesDataModel
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingToggleDataModel

data class RoamingMainPageUiState(
    val userInRoamingNow: Boolean = false,
    val currentCountry: CountryUi = CountryUi(),
    val destinationCountry: CountryUi = CountryUi(),
    val mainInfo: MainInfo = MainInfo(),
    val isServicesVisible: Boolean = false,
    val isStandardTariffVisible: Boolean = false,
    val isToggleBlockTitleVisible: Boolean = false,
    val snackbarInfo: SnackbarInfo? = null,
) {

    companion object {
        /**
         * Equal to an instance built entirely from defaults: nothing loading, no errors, every
         * block hidden and no snackbar.
         */
        val default = RoamingMainPageUiState()
    }

    /**
     * The toggle and emptyServices fields stay null and both lists stay empty until set, and every
     * title defaults to an empty string.
     */
    data class MainInfo(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val toggle: RoamingToggleDataModel? = null,
        val comparisons: ImmutableList<ComparisonData> = immutableListOf(),
        val services: ImmutableList<RoamingServiceData> = immutableListOf(),
        val comparisonsBlockTitle: String = "",
        val servicesBlockTitle: String = "",
        val comparedCountryBlockTitle: String = "",
        val toggleBlockTitle: String = "",
        val countryNow: String = "",
        val emptyServices: RoamingEmptyServicesDataModel? = null,
    )

    /**
     * The code, name and iconUri fields default to null, and that all-null value is the default
     * for both countries.
     */
    data class CountryUi(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val code: String? = null,
        val name: String? = null,
        val iconUri: String? = null,
    )
}
