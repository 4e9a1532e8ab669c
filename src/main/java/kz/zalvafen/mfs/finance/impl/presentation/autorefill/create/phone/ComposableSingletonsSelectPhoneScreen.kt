/*
 * Holds reusable composable lambdas for the phone selection screen: an empty start slot and a
 * preview. The preview renders the screen with two sample phones and no real handlers.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.phone

import androidx.compose.runtime.Composable

import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.ConnectedPhoneDvo

/**
 * Silences lint warnings for unused members and for the literal numbers used as sample ids.
 */
@Suppress("unused", "MagicNumber")
internal object ComposableSingletonsSelectPhoneScreenKt {
    /**
     * Lambda with a StartContent receiver that draws nothing, for places where the start slot must
     * be filled but stays blank.
     */
    internal val emptyStartContent: @Composable BaseDataWidgetDefaults.StartContent.() -> Unit = {
    }

    /**
     * The selected phone is built with the same values as the first list entry, so the preview
     * shows that entry as chosen. The no-op onAction means taps change nothing.
     */
    internal val selectPhoneScreenPreview: @Composable () -> Unit = {
        val selected = ConnectedPhoneDvo(
            id = 1,
            phone = "7070000000",
            name = "Мой номер",
            iconUrl = "name"
        )
        SelectPhoneScreen(
            uiState = SelectPhoneUiState(
                phones = immutableListOf(
                    ConnectedPhoneDvo(
                        id = 1,
                        phone = "7070000000",
                        name = "Мой номер",
                        iconUrl = "name"
                    ),
                    ConnectedPhoneDvo(
                        id = 2,
                        phone = "7071231231",
                        name = "Не мой номер",
                        iconUrl = "name"
                    )
                ),
                selectedPhone = selected,
                null
            ),
            onAction = {}
        )
    }

}
