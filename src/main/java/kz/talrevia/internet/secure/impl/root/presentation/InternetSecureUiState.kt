/*
 * Holds in one immutable value everything the presentation layer shows: loading and refresh flags,
 * optional show conditions, text content including an HTML description, connection and button
 * state, and optional snackbar and error info.
 */
package kz.talrevia.internet.secure.impl.root.presentation

import kz.talrevia.core.ui.compose.widget.error.ErrorInfo
import kz.talrevia.core.ui.compose.widget.snackbar.SnackbarInfo
import kz.talrevia.internet.secure.impl.root.domain.model.ShowConditions
import kz.zalvafen.core.domain.util.ext.empty

/**
 * Every field has a default, so a no-argument instance is a valid starting state; the nullable
 * Booleans default to null rather than false.
 */
data class InternetSecureUiState(

    val loading: Boolean = false,
    val refreshing: Boolean = false,

    val showConditions: ShowConditions? = null,

    val banner: String = String.empty,
    val title: String = String.empty,
    val isSecureConnected: Boolean? = null,
    val connectionStatus: String = String.empty,
    val descriptionTitle: String = String.empty,
    val descriptionHtml: String = String.empty,

    val buttonName: String = String.empty,
    val onSuspendSubscription: Boolean? = null,
    val isButtonLoading: Boolean = false,

    val snackbarInfo: SnackbarInfo? = null,
    val errorInfo: ErrorInfo? = null,
)
