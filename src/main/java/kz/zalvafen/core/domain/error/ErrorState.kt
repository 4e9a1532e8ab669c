/*
 * Describes the four ways an error can be shown to the user: a bottom sheet, a full screen, a
 * snackbar with no content, or messages per input field. Being sealed, a `when` over it must
 * handle every case.
 */
package kz.zalvafen.core.domain.error

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.model.error.Wrapper

sealed class ErrorState {
    /**
     * Has the same fields as Screen plus an optional Wrapper list. Every field may be null.
     */
    data class BottomSheet(
        val title: String?,
        val subtitle: String?,
        val iconUrl: String?,
        val buttons: List<Button>?,
        val wrappers: List<Wrapper>?
    ) : ErrorState()

    data class Screen(
        val title: String?,
        val subtitle: String?,
        val iconUrl: String?,
        val buttons: List<Button>?
    ) : ErrorState()

    data object SnackBar : ErrorState()

    data class InputFieldErrors(
        val errors: Map<String, String> // name + error message
    ) : ErrorState()
}
