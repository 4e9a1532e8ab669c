/*
 * Internal contract for start-page and unauthorized-zone click events.
 */
package kz.talrevia.auth.impl.presentation.analytics

internal interface FeatureAuthAnalytics {
    fun onPrivacyPolicyClick()
    fun unauthorizedSettingsClick()
    fun unauthorizedHomeInternetClick()
    fun unauthorizedZoneSeeTariffClick()
}
