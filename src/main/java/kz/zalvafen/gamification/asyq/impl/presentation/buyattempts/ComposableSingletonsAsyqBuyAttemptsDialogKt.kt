/*
 * Holds four ready-made composable lambdas, each rendering AsyqBuyAttemptsDialog in one fixed
 * state with the SUMMER theme and two empty lambdas for the remaining arguments. This lets the
 * dialog be drawn without live data. Among the state variants, only Hidden has no entry here.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.buyattempts

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.gamification.asyq.impl.domain.exception.AsyqSubscriptionException
import kz.zalvafen.gamification.asyq.impl.domain.model.buyattempts.AsyqBuyAttemptsInfo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme

// Preview contents of the buy-attempts dialog, one per dialog state.
internal object ComposableSingletonsAsyqBuyAttemptsDialogKt {

    /**
     * The two purchase buttons reuse the PACK_X1 and PACK_X3 service id strings. If those strings
     * are read back through attemptsByServiceId, they resolve to 1 and 3 attempts.
     */
    val packSelectionPreview: @Composable () -> Unit = {
        AsyqBuyAttemptsDialog(
            AsyqPurchaseDialogState.PackSelection(
                AsyqBuyAttemptsInfo.Page(
                    AsyqBuyAttemptsInfo.Page.Type.ATTEMPTS,
                    "Нет попыток",
                    "Добавьте попытки прямо сейчас",
                    listOf(
                        previewButton("50 ₸", "BUY_SUBSCRIPTION", "420049"),
                        previewButton("100 ₸", "BUY_SUBSCRIPTION", "420050")
                    )
                )
            ),
            AsyqTheme.SUMMER,
            {},
            {}
        )
    }

    /**
     * The named type argument is set only on the cancel button, making it SECONDARY while confirm
     * keeps previewButton's default type.
     */
    val confirmationPreview: @Composable () -> Unit = {
        AsyqBuyAttemptsDialog(
            AsyqPurchaseDialogState.Confirmation(
                AsyqBuyAttemptsInfo.Page(
                    AsyqBuyAttemptsInfo.Page.Type.CONFIRMATION,
                    "Подтвердите покупку",
                    "Вы получите новые попытки в Asyq",
                    listOf(
                        previewButton("Подтвердить", "CONNECT"),
                        previewButton("Отмена", "CLOSE", type = Button.Type.SECONDARY)
                    )
                )
            ),
            AsyqTheme.SUMMER,
            {},
            {}
        )
    }

    /**
     * The loading page uses an empty subtitle and an empty button list, so only the title carries
     * content.
     */
    val loadingPreview: @Composable () -> Unit = {
        AsyqBuyAttemptsDialog(
            AsyqPurchaseDialogState.Loading(
                AsyqBuyAttemptsInfo.Page(
                    AsyqBuyAttemptsInfo.Page.Type.LOADING,
                    "Переводим баланс в попытки...",
                    String.empty,
                    emptyList()
                )
            ),
            AsyqTheme.SUMMER,
            {},
            {}
        )
    }

    /**
     * This step is built from an AsyqSubscriptionException rather than a Page, with deposit and
     * cancel buttons supplied inside the exception.
     */
    val refillBalancePreview: @Composable () -> Unit = {
        AsyqBuyAttemptsDialog(
            AsyqPurchaseDialogState.RefillBalance(
                AsyqSubscriptionException(
                    "Не получилось подключить",
                    "Пополните баланс и попробуйте ещё раз",
                    listOf(
                        previewButton("Пополнить баланс", "DEPOSIT"),
                        previewButton("Отмена", "CANCEL", type = Button.Type.SECONDARY)
                    )
                )
            ),
            AsyqTheme.SUMMER,
            {},
            {}
        )
    }
}
