/*
 * Composable renderer for an AlertDvo; callers pass a click callback and the Modifier to apply.
 */
package kz.talrevia.alert.api.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.alert.api.presentation.model.AlertDvo

interface AlertWidgetProvider {

    @Composable
    operator fun invoke(
        alert: AlertDvo,
        onClick: () -> Unit,
        modifier: Modifier,
    )
}
