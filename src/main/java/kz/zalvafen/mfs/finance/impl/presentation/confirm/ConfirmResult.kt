package kz.zalvafen.mfs.finance.impl.presentation.confirm

/**
 * Sealed, so a listener's when over results covers both buttons exhaustively.
 */
sealed interface ConfirmResult {
    /** Нажатие на кнопку действия в шторке подтверждения. */
    data object OnActionBtnClicked : ConfirmResult

    /** Нажатие на кнопку отмены в шторке подтверждения. */
    data object OnCancelBtnClicked : ConfirmResult
}
