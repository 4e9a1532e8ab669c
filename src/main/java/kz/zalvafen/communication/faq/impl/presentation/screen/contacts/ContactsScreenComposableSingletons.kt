/*
 * Keeps ready-made composable lambdas for the contacts screen, apparently for previews, so the
 * same lambda instances are reused.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.contacts

import androidx.compose.runtime.Composable
import kz.zalvafen.communication.faq.impl.presentation.model.ContactDvo
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf

internal object ContactsScreenComposableSingletons {
    /**
     * Shows only the loading widget, with no state to pass in.
     */
    val loadingWidgetLambda: @Composable () -> Unit = {
        ContactsLoadingWidget()
    }

    /**
     * Sample state with two contacts, ids 0 and 1, that share one contact value and have empty
     * icons; the empty onAction drops every action.
     */
    val contactsScreenLambda: @Composable () -> Unit = {
        ContactsScreen(
            uiState = ContactsUiState(
                contacts = immutableListOf(
                    ContactDvo(
                        id = 0,
                        icon = String.empty,
                        contact = "76434",
                        title = "title",
                        description = "description",
                    ),
                    ContactDvo(
                        id = 1,
                        icon = String.empty,
                        contact = "76434",
                        title = "title 2",
                        description = "description 2",
                    )
                ),
            ),
            onAction = {},
        )
    }
}
