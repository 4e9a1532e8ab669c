/*
 * Event names sent by DefaultRoamingMainAnalytics; JvmName fixes the Java facade class name.
 */
@file:JvmName("DefaultRoamingMainAnalyticsKt")

package kz.zalvafen.roaming.impl.presentation.analitycs

internal const val ROAMING_RECOMMENDATION_VIEW = "Screen_RoamingRecommendation_View"

internal const val ROAMING_SEARCH_CLICK = "Roaming_Search_Click"
