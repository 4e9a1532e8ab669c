/*
 * Display form of an alert: code, UI alert type, description and at most one small button.
 */
package kz.talrevia.alert.api.presentation.model

import kz.zalvafen.core.ui.compose.widget.alert.AlertType
import kz.zalvafen.core.ui.model.button.ButtonDvo

data class AlertDvo(
    val code: String,
    val type: AlertType,
    val description: String,
    val button: ButtonDvo.SmallButton?,
)
