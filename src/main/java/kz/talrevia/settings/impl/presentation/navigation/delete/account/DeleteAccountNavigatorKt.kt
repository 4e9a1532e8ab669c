/*
 * Holds the result key under which the account-deleted signal is sent.
 */
@file:JvmName("DeleteAccountNavigatorKt")

package kz.talrevia.settings.impl.presentation.navigation.delete.account

const val NAVIGATION_KEY_ACCOUNT_DELETED = "ACCOUNT_DELETED"
