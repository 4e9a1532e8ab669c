/*
 * Declares a top-level string constant whose value equals its own name.
 */
package kz.zalvafen.roaming.api.di

const val ROAMING_ANNOUNCEMENT_BOTTOM_SHEET = "ROAMING_ANNOUNCEMENT_BOTTOM_SHEET"
