/*
 * Qualifier names under which the dependency module registers each backend's delegate singleton.
 */
package kz.zalvafen.analytics.api.presentation.analytics.delegate

const val AMPLITUDE_ANALYTICS_KEY = "AMPLITUDE_ANALYTICS_KEY"

const val CRASHLYTICS_ANALYTICS_KEY = "CRASHLYTICS_ANALYTICS_KEY"

const val APPSFLYER_ANALYTICS_KEY = "APPSFLYER_ANALYTICS_KEY"
