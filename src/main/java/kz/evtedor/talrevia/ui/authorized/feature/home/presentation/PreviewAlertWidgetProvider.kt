/*
 * Gives HomeScreenPreview an alert widget that draws nothing and never calls onDismiss, whatever
 * AlertDvo it receives.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.alert.api.presentation.model.AlertDvo
import kz.talrevia.alert.api.presentation.widget.AlertWidgetProvider

object PreviewAlertWidgetProvider : AlertWidgetProvider {
    @Composable
    override fun invoke(
        dvo: AlertDvo,
        onDismiss: () -> Unit,
        modifier: Modifier,
    ) = Unit
}
