/*
 * Turns the roaming main page API response, whose fields may all be null, into a domain model with
 * no null nesting: missing strings become "", the toggle flag becomes false, missing lists become
 * empty and missing nested objects become objects filled with those defaults. map reads the
 * top-level fields and hands each nested block to a private helper. mapToActionArgs is shared by
 * the toggle and by each service. Lists drop null entries and keep the order of the rest. The
 * class keeps no state, so each call builds a fresh result.
 */
package kz.zalvafen.roaming.impl.data.mapper.user

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.roaming.impl.data.model.user.roaming.RoamingActionArgsApiModel
import kz.zalvafen.roaming.impl.data.model.user.roaming.RoamingComparedCountryApiModel
import kz.zalvafen.roaming.impl.data.model.user.roaming.RoamingComparisonApiModel
import kz.zalvafen.roaming.impl.data.model.user.roaming.RoamingDetailsApiModel
import kz.zalvafen.roaming.impl.data.model.user.roaming.RoamingDetailsOptionApiModel
import kz.zalvafen.roaming.impl.data.model.user.roaming.RoamingDetailsShowConditionsApiModel
import kz.zalvafen.roaming.impl.data.model.user.roaming.RoamingEmptyServicesApiModel
import kz.zalvafen.roaming.impl.data.model.user.roaming.RoamingMainPageApiModel
import kz.zalvafen.roaming.impl.data.model.user.roaming.RoamingOptionsApiModel
import kz.zalvafen.roaming.impl.data.model.user.roaming.RoamingPeriodApiModel
import kz.zalvafen.roaming.impl.data.model.user.roaming.RoamingServicesApiModel
import kz.zalvafen.roaming.impl.data.model.user.roaming.RoamingServicesResourceApiModel
import kz.zalvafen.roaming.impl.data.model.user.roaming.RoamingShowConditionsApiModel
import kz.zalvafen.roaming.impl.data.model.user.roaming.RoamingToggleApiModel
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingActionArgs
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingComparedCountry
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingComparison
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingDetails
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingDetailsOption
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingDetailsShowConditions
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingEmptyServices
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingMainPage
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingOptions
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingPeriod
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingServices
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingServicesResource
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingShowConditions
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingToggle

class RoamingMainPageApiModelMapper :
    Mapper<RoamingMainPageApiModel, RoamingMainPage>() {
    /**
     * The constructor arguments are positional and five of them are Strings in a row, so swapping
     * two title lines would still compile but would put each title on the wrong block.
     */
    override fun map(from: RoamingMainPageApiModel) = RoamingMainPage(
        mapToToggle(from.toggle),
        mapToComparedCountry(from.comparedCountry),
        mapToComparisons(from.comparisons),
        mapToServices(from.services),
        from.comparisonsBlockTitle ?: "",
        from.servicesBlockTitle ?: "",
        from.comparedCountryBlockTitle ?: "",
        from.toggleBlockTitle ?: "",
        from.countryNow ?: "",
        mapToEmptyServices(from.emptyServices)
    )

    /**
     * A null toggle still yields a RoamingToggle with enabled false and empty strings, and the
     * null is passed on so its action args and show conditions also come out as default objects.
     */
    private fun mapToToggle(
        toggle: RoamingToggleApiModel?
    ) = RoamingToggle(
        toggle?.enabled ?: false,
        toggle?.action ?: "",
        mapToActionArgs(toggle?.actionArgs),
        toggle?.description ?: "",
        mapToShowConditions(toggle?.showConditions)
    )

    /**
     * Reused for the toggle and for every service, so a change here affects both confirmation
     * flows.
     */
    private fun mapToActionArgs(
        actionArgs: RoamingActionArgsApiModel?
    ) = RoamingActionArgs(
        actionArgs?.serviceId ?: "",
        actionArgs?.confirmationTitle ?: "",
        actionArgs?.confirmationSubtitle ?: "",
        actionArgs?.buttonOk ?: "",
        actionArgs?.buttonCancel ?: ""
    )

    private fun mapToShowConditions(
        showConditions: RoamingShowConditionsApiModel?
    ) = RoamingShowConditions(
        showConditions?.button ?: "",
        showConditions?.url ?: ""
    )

    private fun mapToComparedCountry(
        comparedCountry: RoamingComparedCountryApiModel?
    ) = RoamingComparedCountry(
        comparedCountry?.countryCode ?: "",
        comparedCountry?.name ?: "",
        comparedCountry?.icon ?: ""
    )

    // Only the first comparison group is shown; null entries are skipped
    private fun mapToComparisons(
        list: List<List<RoamingComparisonApiModel?>>?
    ) = list?.firstOrNull()?.mapNotNull { model ->
        model?.let {
            // Example: [[A, null], [B]] gives [A], because the second group is ignored and the
            // null entry is dropped; a null or empty outer list gives an empty list.
            RoamingComparison(
                it.title ?: "",
                it.value ?: ""
            )
        }
    } ?: listOf()

    /**
     * Null service entries are removed and the rest keep their order; a null list becomes an empty
     * list.
     */
    private fun mapToServices(
        list: List<RoamingServicesApiModel?>?
    ) = list?.mapNotNull { model ->
        model?.let {
            // displayPriority falls back to -1 when absent. buttonEnabled is a String here, so it
            // defaults to "" and not to false.
            RoamingServices(
                it.serviceId ?: "",
                it.categories ?: listOf(),
                it.title ?: "",
                it.subtitle ?: "",
                it.action ?: "",
                mapToActionArgs(it.actionArgs),
                it.button ?: "",
                it.buttonEnabled ?: "",
                it.linkText ?: "",
                mapToDetails(it.details),
                it.subscriptionFeeTitle ?: "",
                it.subscriptionFeeValue ?: "",
                it.connectionFeeTitle ?: "",
                it.connectionFeeValue ?: "",
                mapToServicesResource(it.resources),
                mapToPeriod(it.period),
                it.displayPriority ?: -1
            )
        }
    } ?: listOf()

    /**
     * Null input gives an object with four empty strings, so the empty-state block always exists
     * in the domain model.
     */
    private fun mapToEmptyServices(
        emptyServices: RoamingEmptyServicesApiModel?
    ) = RoamingEmptyServices(
        emptyServices?.title ?: "",
        emptyServices?.subtitle ?: "",
        emptyServices?.button ?: "",
        emptyServices?.action ?: ""
    )

    /**
     * A service without details still gets a RoamingDetails with an empty button, no options and
     * default show conditions.
     */
    private fun mapToDetails(
        details: RoamingDetailsApiModel?
    ) = RoamingDetails(
        details?.button ?: "",
        mapToDetailsOption(details?.options),
        mapToDetailsShowConditions(details?.showConditions)
    )

    private fun mapToDetailsOption(
        options: List<RoamingDetailsOptionApiModel?>?
    ) = options?.mapNotNull { model ->
        model?.let {
            // Only null option entries are dropped; an option whose data is null is kept, with a
            // RoamingOptions of empty title and value.
            RoamingDetailsOption(
                it.type ?: "",
                mapToOptions(it.data)
            )
        }
    } ?: listOf()

    private fun mapToOptions(
        data: RoamingOptionsApiModel?
    ) = RoamingOptions(
        data?.title ?: "",
        data?.value ?: ""
    )

    private fun mapToDetailsShowConditions(
        showConditions: RoamingDetailsShowConditionsApiModel?
    ) = RoamingDetailsShowConditions(
        showConditions?.button ?: "",
        showConditions?.url ?: ""
    )

    private fun mapToServicesResource(
        resources: List<RoamingServicesResourceApiModel?>?
    ) = resources?.mapNotNull { model ->
        model?.let {
            // Null resource entries are skipped, so [R1, null, R2] maps to two items in the same
            // order.
            RoamingServicesResource(
                it.icon ?: "",
                it.text ?: ""
            )
        }
    } ?: listOf()

    /**
     * A missing period becomes an icon and text that are both empty, never null.
     */
    private fun mapToPeriod(
        period: RoamingPeriodApiModel?
    ) = RoamingPeriod(
        period?.icon ?: "",
        period?.text ?: ""
    )
}
