/*
 * Preview composable that renders ContactPermissionScreen with a fixed
 * RecipientContactPermissionUiState built from sample Russian text and an example image URL.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.contact.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Suppress("ktlint:standard:property-naming")
public object `ComposableSingletons$RecipientContactPermissionScreenKt` {

    /**
     * The handler ignores every action, and remember keeps the same lambda instance across
     * recompositions.
     */
    internal val contactPermissionScreenPreview: @Composable () -> Unit = {
        val uiState = RecipientContactPermissionUiState(
            "Откроете доступ к контактам?",
            "Тогда вы сможете добавлять участников прямо с записной книжки смартфона",
            "перейти в настройки",
            "https://example-url.png"
        )
        val onAction: (RecipientContactPermissionAction) -> Unit = remember { ({ Unit }) }

        ContactPermissionScreen(uiState, onAction)
    }
}
