/*
 * Holds one composable lambda that draws FwaServicesWidget with fixed texts, an empty icon URL, no
 * feature, no chevron and the Tele2 operator.
 */
package kz.zalvafen.fmc.service.impl.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty

internal object ComposableSingletonsFwaServiceWidgetKt {
    /**
     * As an object property, this lambda is built once and shared by every caller.
     */
    val `lambda`: @Composable () -> Unit = {
        FwaServicesWidget(
            title = "Видеосервисы",
            subtitle = "Фильмы и сериал в Qino, спортивные странсляции ",
            additionalInfo = "- в Setanta",
            iconUrl = String.empty,
            feature = null,
            showChevron = false,
            operatorType = OperatorType.Tele2,
            modifier = Modifier
        )
    }
}
