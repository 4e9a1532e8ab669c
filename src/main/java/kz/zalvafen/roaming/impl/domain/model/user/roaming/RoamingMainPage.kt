/*
 * Immutable snapshot of one roaming page: toggle, compared country, comparison and service lists,
 * four block titles, countryNow and emptyServices.
 */
package kz.zalvafen.roaming.impl.domain.model.user.roaming

data class RoamingMainPage(
    val toggle: RoamingToggle,
    val comparedCountry: RoamingComparedCountry,
    val comparisons: List<RoamingComparison>,
    val services: List<RoamingServices>,
    val comparisonsBlockTitle: String,
    val servicesBlockTitle: String,
    val comparedCountryBlockTitle: String,
    val toggleBlockTitle: String,
    val countryNow: String,
    val emptyServices: RoamingEmptyServices
)
