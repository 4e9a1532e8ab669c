/*
 * Key and value of the version entry that RoamingAnalytics puts in each event.
 */
@file:JvmName("RoamingAnalyticsKt")

package kz.talrevia.roaming.impl.common.analytics

internal const val AMPLITUDE_EVENT_VERSION_KEY = "VERSION"
internal const val AMPLITUDE_EVENT_VERSION_NAME = "1"
