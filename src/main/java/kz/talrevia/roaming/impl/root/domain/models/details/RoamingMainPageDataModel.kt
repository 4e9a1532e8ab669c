/*
 * Groups what one roaming main page shows into a single value: toggle, compared-country,
 * comparison and service blocks with their titles, plus the current country and an empty-services
 * model.
 */
package kz.talrevia.roaming.impl.root.domain.models.details

data class RoamingMainPageDataModel(
    val toggle: RoamingToggleDataModel,
    val comparedCountry: RoamingComparedCountryDataModel,
    val comparisons: List<RoamingComparisonDataModel>,
    val services: List<RoamingServicesDataModel>,
    val comparisonsBlockTitle: String,
    val servicesBlockTitle: String,
    val comparedCountryBlockTitle: String,
    val toggleBlockTitle: String,
    val countryNow: String,
    val emptyServices: RoamingEmptyServicesDataModel,
)
