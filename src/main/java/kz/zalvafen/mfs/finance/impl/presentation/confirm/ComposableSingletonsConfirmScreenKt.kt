/*
 * Holds a fixed preview of ConfirmScreen for the add-card prompt, built from hard-coded strings.
 */
package kz.zalvafen.mfs.finance.impl.presentation.confirm

import androidx.compose.runtime.Composable

@Suppress("kotlin:S101")
internal object ComposableSingletonsConfirmScreenKt {
    /**
     * The action callback ignores every action, so neither button does anything in this preview.
     */
    internal val addCardConfirmPreview: @Composable () -> Unit = {
        ConfirmScreen(
            uiState = ConfirmUiState(
                title = "Сначала добавим карту",
                subTitle = "Чтобы проверить карту, мы спишем и сразу вернём 10 ₸",
                actionBtnText = "Ввести реквизиты",
                dismissBtnText = "Отмена"
            ),
            onAction = {},
        )
    }
}
