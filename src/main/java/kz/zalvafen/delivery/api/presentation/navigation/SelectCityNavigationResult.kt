/*
 * Wraps one chosen city name string as an equality-comparable navigation result.
 */
package kz.zalvafen.delivery.api.presentation.navigation

data class SelectCityNavigationResult(val cityName: String)
