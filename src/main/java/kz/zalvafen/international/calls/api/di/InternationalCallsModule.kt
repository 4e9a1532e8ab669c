/*
 * Holds one top-level string constant whose value repeats its name.
 */
package kz.zalvafen.international.calls.api.di

const val DISCOUNT_COUNTRY_BOTTOM_SHEET = "DISCOUNT_COUNTRY_BOTTOM_SHEET"
