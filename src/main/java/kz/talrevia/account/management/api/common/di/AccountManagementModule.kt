/*
 * String identifiers for three bottom sheets, kept together as constants in one place.
 */
package kz.talrevia.account.management.api.common.di

const val COUNT_RESTRICTION_BOTTOM_SHEET = "COUNT_RESTRICTION_BOTTOM_SHEET"

const val DETAILING_USER_ACCESS_BOTTOM_SHEET = "MAIN_USER_ACCESS_BOTTOM_SHEET_BEHAVIOR"

const val CHILD_ACCOUNT_RESTRICTION_BOTTOM_SHEET = "CHILD_ACCOUNT_RESTRICTION_BOTTOM_SHEET"
