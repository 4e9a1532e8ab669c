/*
 * Holds the edit form's name and IIN and derives the name-error and confirm-button flags from
 * them.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit

import kz.zalvafen.core.domain.util.ext.empty

data class EditHolderUiState(
    val name: String = String.empty,
    val iin: String = String.empty,
) {
    val isNameInputErrorVisible
        get() = name.length >= NAME_MAX_LENGTH

    /**
     * An IIN of 11 digits keeps confirm disabled.
     */
    val isConfirmButtonEnabled
        get() = name.isNotBlank() && iin.length == IIN_MAX_LENGTH

    companion object {
        const val NAME_MAX_LENGTH = 150
        const val IIN_MAX_LENGTH = 12
    }
}
