/*
 * Defines one string constant whose value is identical to its own identifier.
 */
package kz.zalvafen.obm.offer.api.di

const val OFFER_BOTTOM_SHEET_BEHAVIOR = "OFFER_BOTTOM_SHEET_BEHAVIOR"
