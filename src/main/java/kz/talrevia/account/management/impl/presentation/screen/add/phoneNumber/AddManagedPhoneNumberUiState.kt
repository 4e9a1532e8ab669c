/*
 * Holds screen state: only a progress flag, hidden by default.
 */
package kz.talrevia.account.management.impl.presentation.screen.add.phoneNumber

data class AddManagedPhoneNumberUiState(
    val isProgressVisible: Boolean = false,
)
