/*
 * Holds the qualifier name for the sign-out confirmation bottom-sheet binding.
 */
package kz.talrevia.signout.api.di

const val SIGN_OUT_CONFIRMATION_BOTTOM_SHEET = "SIGN_OUT_CONFIRMATION_BOTTOM_SHEET"
