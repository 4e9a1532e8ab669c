/*
 * Carries a deeplink and an optional second deeplink as a screen result.
 */
package kz.zalvafen.fmc.tv.api.presentation.screen.info

class TvInfoServicesResult(val deeplink: String, val deeplinkSub1: String? = null)
