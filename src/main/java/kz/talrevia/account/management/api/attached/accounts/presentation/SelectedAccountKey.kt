/*
 * A single shared key string naming the selected account entry.
 */
package kz.talrevia.account.management.api.attached.accounts.presentation

const val SELECTED_ACCOUNT_KEY = "selected_account_key"
