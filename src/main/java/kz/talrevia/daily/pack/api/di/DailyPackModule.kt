/*
 * Holds a DI name for the reconnection bottom sheet behavior; its value equals its identifier.
 */
package kz.talrevia.daily.pack.api.di

const val DAILY_PACK_RECONNECTION_BOTTOM_SHEET_BEHAVIOR =
    "DAILY_PACK_RECONNECTION_BOTTOM_SHEET_BEHAVIOR"
