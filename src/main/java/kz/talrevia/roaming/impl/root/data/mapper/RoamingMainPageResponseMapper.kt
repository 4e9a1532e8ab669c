/*
 * Converts the roaming main-page API response, where any field may be null, into a domain model
 * with no nullable values. Missing strings become "", missing booleans false and missing lists
 * empty. A missing nested object becomes a model filled with those same defaults instead of null.
 * map is the only public entry point. It hands each block to a private helper, and helpers for
 * nested parts call further helpers, so the defaults apply at every depth.
 * mapToActionArgsDataModel is shared by the toggle and by every service.
 */
package kz.talrevia.roaming.impl.root.data.mapper

import kz.talrevia.roaming.impl.root.data.models.details.RoamingActionArgsApiModel
import kz.talrevia.roaming.impl.root.data.models.details.RoamingComparedCountryApiModel
import kz.talrevia.roaming.impl.root.data.models.details.RoamingComparisonApiModel
import kz.talrevia.roaming.impl.root.data.models.details.RoamingDetailsApiModel
import kz.talrevia.roaming.impl.root.data.models.details.RoamingDetailsOptionApiModel
import kz.talrevia.roaming.impl.root.data.models.details.RoamingDetailsShowConditionsApiModel
import kz.talrevia.roaming.impl.root.data.models.details.RoamingEmptyServicesApiModel
import kz.talrevia.roaming.impl.root.data.models.details.RoamingMainPageApiModel
import kz.talrevia.roaming.impl.root.data.models.details.RoamingOptionsApiModel
import kz.talrevia.roaming.impl.root.data.models.details.RoamingPeriodApiModel
import kz.talrevia.roaming.impl.root.data.models.details.RoamingServicesApiModel
import kz.talrevia.roaming.impl.root.data.models.details.RoamingServicesResourceApiModel
import kz.talrevia.roaming.impl.root.data.models.details.RoamingShowConditionsApiModel
import kz.talrevia.roaming.impl.root.data.models.details.RoamingToggleApiModel
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingActionArgsDataModel
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingComparedCountryDataModel
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingComparisonDataModel
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingDetailsDataModel
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingDetailsOptionDataModel
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingDetailsShowConditionsDataModel
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingEmptyServicesDataModel
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingMainPageDataModel
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingOptionsDataModel
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingPeriodDataModel
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingServicesDataModel
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingServicesResourceDataModel
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingShowConditionsDataModel
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingToggleDataModel
import kz.zalvafen.core.domain.formatter.Mapper

class RoamingMainPageResponseMapper :
    Mapper<RoamingMainPageApiModel, RoamingMainPageDataModel>() {

    /**
     * Because absent and empty values both end up as "", code that reads the result cannot tell a
     * field the server omitted from one it sent empty.
     */
    override fun map(from: RoamingMainPageApiModel): RoamingMainPageDataModel {
        return RoamingMainPageDataModel(
            toggle = mapToToggleDataModel(from.toggle),
            comparedCountry = mapToComparedCountryDataModel(from.comparedCountry),
            comparisons = mapToComparisonsDataModelList(from.comparisons),
            services = mapToServicesDataModelList(from.services),
            comparisonsBlockTitle = from.comparisonsBlockTitle ?: "",
            servicesBlockTitle = from.servicesBlockTitle ?: "",
            comparedCountryBlockTitle = from.comparedCountryBlockTitle ?: "",
            toggleBlockTitle = from.toggleBlockTitle ?: "",
            countryNow = from.countryNow ?: "",
            emptyServices = mapToEmptyServicesDataModel(from.emptyServices)
        )
    }

    /**
     * A null toggle still yields a full toggle model: enabled false, action "", and actionArgs and
     * showConditions whose strings are all "". This happens because the null is passed down to the
     * nested helpers.
     */
    private fun mapToToggleDataModel(toggle: RoamingToggleApiModel?): RoamingToggleDataModel {
        return RoamingToggleDataModel(
            enabled = toggle?.enabled ?: false,
            action = toggle?.action ?: "",
            actionArgs = mapToActionArgsDataModel(toggle?.actionArgs),
            description = toggle?.description ?: "",
            showConditions = mapToShowConditionsDataModel(toggle?.showConditions)
        )
    }

    /**
     * Used for both the toggle and each service item. A null input gives all five strings as "",
     * so a missing serviceId shows up as "".
     */
    private fun mapToActionArgsDataModel(actionArgs: RoamingActionArgsApiModel?): RoamingActionArgsDataModel {
        return RoamingActionArgsDataModel(
            serviceId = actionArgs?.serviceId ?: "",
            confirmationTitle = actionArgs?.confirmationTitle ?: "",
            confirmationSubtitle = actionArgs?.confirmationSubtitle ?: "",
            buttonOk = actionArgs?.buttonOk ?: "",
            buttonCancel = actionArgs?.buttonCancel ?: ""
        )
    }

    /**
     * A null showConditions gives button and url both "".
     */
    private fun mapToShowConditionsDataModel(showConditions: RoamingShowConditionsApiModel?): RoamingShowConditionsDataModel {
        return RoamingShowConditionsDataModel(
            button = showConditions?.button ?: "",
            url = showConditions?.url ?: ""
        )
    }

    /**
     * A null block still yields a country model with empty code, name and icon.
     */
    private fun mapToComparedCountryDataModel(comparedCountry: RoamingComparedCountryApiModel?): RoamingComparedCountryDataModel {
        return RoamingComparedCountryDataModel(
            countryCode = comparedCountry?.countryCode ?: "",
            name = comparedCountry?.name ?: "",
            icon = comparedCountry?.icon ?: ""
        )
    }

    // Only the first group of comparisons is shown.
    private fun mapToComparisonsDataModelList(comparisons: List<List<RoamingComparisonApiModel>>?): List<RoamingComparisonDataModel> {
        // Example: [[A, B], [C]] maps to A and B. A null or empty outer list gives an empty
        // result. An empty first group also gives an empty result, even if later groups hold
        // items.
        return (comparisons?.firstOrNull() ?: emptyList())
            .map {
                RoamingComparisonDataModel(
                    title = it.title ?: "",
                    value = it.value ?: ""
                )
            }
    }

    /**
     * A null list gives an empty list. Each item's null strings become "", and categories defaults
     * to an empty list whose elements pass through unchanged. displayPriority falls back to -1, so
     * an item sent without a priority carries -1. Nested actionArgs, details, resources and period
     * go through their own helpers, so each is never null.
     */
    private fun mapToServicesDataModelList(services: List<RoamingServicesApiModel>?): List<RoamingServicesDataModel> {
        return services?.map {
            RoamingServicesDataModel(
                serviceId = it.serviceId ?: "",
                categories = it.categories ?: emptyList(),
                title = it.title ?: "",
                subtitle = it.subtitle ?: "",
                action = it.action ?: "",
                actionArgs = mapToActionArgsDataModel(it.actionArgs),
                button = it.button ?: "",
                buttonEnabled = it.buttonEnabled ?: "",
                linkText = it.linkText ?: "",
                details = mapToDetailsDataModel(it.details),
                subscriptionFeeTitle = it.subscriptionFeeTitle ?: "",
                subscriptionFeeValue = it.subscriptionFeeValue ?: "",
                connectionFeeTitle = it.connectionFeeTitle ?: "",
                connectionFeeValue = it.connectionFeeValue ?: "",
                resources = mapToServicesResourceDataModel(it.resources),
                period = mapToPeriodDataModel(it.period),
                displayPriority = it.displayPriority ?: -1
            )
        } ?: emptyList()
    }

    /**
     * The empty-services block follows the same rule: a missing block gives four "" strings.
     */
    private fun mapToEmptyServicesDataModel(emptyServices: RoamingEmptyServicesApiModel?): RoamingEmptyServicesDataModel {
        return RoamingEmptyServicesDataModel(
            title = emptyServices?.title ?: "",
            subtitle = emptyServices?.subtitle ?: "",
            button = emptyServices?.button ?: "",
            action = emptyServices?.action ?: ""
        )
    }

    /**
     * A null details gives button "", an empty options list, and showConditions with empty button
     * and url.
     */
    private fun mapToDetailsDataModel(details: RoamingDetailsApiModel?): RoamingDetailsDataModel {
        return RoamingDetailsDataModel(
            button = details?.button ?: "",
            options = mapToDetailsOptionDataModel(details?.options),
            showConditions = mapToDetailsShowConditionsDataModel(details?.showConditions)
        )
    }

    /**
     * Each option is kept even when its data is null; that data then maps to an empty title and
     * value.
     */
    private fun mapToDetailsOptionDataModel(options: List<RoamingDetailsOptionApiModel>?): List<RoamingDetailsOptionDataModel> {
        return options?.map {
            RoamingDetailsOptionDataModel(
                type = it.type ?: "",
                data = mapToOptionsDataModel(it.data)
            )
        } ?: emptyList()
    }

    private fun mapToOptionsDataModel(data: RoamingOptionsApiModel?): RoamingOptionsDataModel {
        return RoamingOptionsDataModel(
            title = data?.title ?: "",
            value = data?.value ?: ""
        )
    }

    private fun mapToDetailsShowConditionsDataModel(showConditions: RoamingDetailsShowConditionsApiModel?): RoamingDetailsShowConditionsDataModel {
        return RoamingDetailsShowConditionsDataModel(
            button = showConditions?.button ?: "",
            url = showConditions?.url ?: ""
        )
    }

    /**
     * A null list gives an empty list; each entry's missing icon or text becomes "".
     */
    private fun mapToServicesResourceDataModel(resources: List<RoamingServicesResourceApiModel>?): List<RoamingServicesResourceDataModel> {
        return resources?.map {
            RoamingServicesResourceDataModel(
                icon = it.icon ?: "",
                text = it.text ?: ""
            )
        } ?: emptyList()
    }

    /**
     * A missing period gives an empty icon and text.
     */
    private fun mapToPeriodDataModel(period: RoamingPeriodApiModel?): RoamingPeriodDataModel {
        return RoamingPeriodDataModel(
            icon = period?.icon ?: "",
            text = period?.text ?: ""
        )
    }
}
