/*
 * Converts a domain alert into its display model, passing code, description and the given optional
 * button through unchanged.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import kz.talrevia.alert.api.domain.model.Alert
import kz.talrevia.alert.api.presentation.model.AlertDvo
import kz.zalvafen.core.ui.compose.widget.alert.AlertType
import kz.zalvafen.core.ui.model.button.ButtonDvo

internal fun createAlertDvo(alert: Alert, button: ButtonDvo.SmallButton?) = AlertDvo(
    code = alert.code,
    type = when (alert.type) {
        // Only NEGATIVE maps to Negative; every other type shows as Warning.
        Alert.Type.NEGATIVE -> AlertType.Negative
        else -> AlertType.Warning
    },
    description = alert.description,
    button = button
)
