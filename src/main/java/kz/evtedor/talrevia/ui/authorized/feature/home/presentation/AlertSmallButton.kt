/*
 * Turns an alert's first button into a small button model, or null when it has none.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import kz.talrevia.alert.api.domain.model.Alert

internal suspend fun HomeViewModel.alertSmallButton(alert: Alert) =
    alert.buttons.firstOrNull()?.let { smallButtonDvoModelMapper.map(it) }
