/*
 * Applies an operator lookup result to the refill screen state in a coroutine on the view model's
 * scope. An internal client gets a fresh phone description and a cleared error, and anyone else
 * gets a fixed error text.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.TelecomOperator

// Only clients of the internal operators can refill; others get a phone error.
internal fun RefillBalanceViewModel.onOperatorFetched(operator: TelecomOperator) {
    viewModelScope.launch {
        if (operator.isClientInternal) {
            setState(
                uiState.value.copy(
                    phoneDescription = getPhoneDescription(),
                    phoneError = null
                )
            )
        } else {
            // Only the error is replaced here, so the phone description shown before stays as it
            // was.
            val phoneError = resourceManager.getString(R.string.mfs_refill_balance_only_talrevia_and_tele2_clients)
            setState(
                uiState.value.copy(
                    phoneError = phoneError
                )
            )
        }
    }
}
