/*
 * Holds the immutable state for a roaming form screen. Top-level fields cover whether the user is
 * in roaming now, which sections are visible, snackbar text, the refresh flag and the load status.
 * Nested records describe the current and destination countries and the main info block. Every
 * field has a default, so a no-argument instance is a blank screen in the loading state.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form.talrevia

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingComparison
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingEmptyServices
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingServices
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingToggle

/**
 * The status starts as null while lceState starts as Loading, so the two are kept independently.
 */
data class RoamingTalreviaScreenUiState(

    val userInRoamingNow: Boolean = false,

    val currentCountry: CountryUi = CountryUi(),

    val destinationCountry: CountryUi = CountryUi(),

    val mainInfo: MainInfo = MainInfo(),

    val isServicesVisible: Boolean = false,

    val isStandardTariffVisible: Boolean = false,

    val isToggleBlockTitleVisible: Boolean = false,

    val snackbarText: String? = null,

    val status: LCEState.Status? = null,

    val refreshing: Boolean = false,

    val lceState: LCEState = LCEState.Loading

) {

    /**
     * With the defaults, the loading flag is off and code, name and icon are all null.
     */
    data class CountryUi(

        val loadingStateVisible: Boolean = false,

        val code: String? = null,

        val name: String? = null,

        val iconUri: String? = null

    )

    /**
     * Lists default to empty ImmutableList instances and titles default to String.empty, so
     * readers need no null checks for them. Only toggle and emptyServices can be null.
     */
    data class MainInfo(

        val loadingStateVisible: Boolean = false,

        val toggle: RoamingToggle? = null,

        val comparisons: ImmutableList<RoamingComparison> = ImmutableList<RoamingComparison>(),

        val services: ImmutableList<RoamingServices> = ImmutableList<RoamingServices>(),

        val comparisonsBlockTitle: String = String.empty,

        val servicesBlockTitle: String = String.empty,

        val comparedCountryBlockTitle: String = String.empty,

        val toggleBlockTitle: String = String.empty,

        val countryNow: String = String.empty,

        val emptyServices: RoamingEmptyServices? = null

    )

}
