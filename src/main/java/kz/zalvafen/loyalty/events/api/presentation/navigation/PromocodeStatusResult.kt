/*
 * Pairs a fixed string key with a marker object that holds no data.
 */
package kz.zalvafen.loyalty.events.api.presentation.navigation

const val PROMOCODE_STATUS_KEY = "PROMOCODE_STATUS_KEY"

object PromocodeStatusResult
