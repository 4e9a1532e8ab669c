/*
 * Functional interface, so a composable lambda can implement it, that renders CheckVersionInfo
 * with a nullable source and a nullable click callback.
 */
package kz.zalvafen.checkversion.api.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.checkversion.api.domain.model.CheckVersionInfo

fun interface CheckVersionWidgetProvider {

    @Composable
    operator fun invoke(
        info: CheckVersionInfo,
        source: String?,
        onClick: (() -> Unit)?,
        modifier: Modifier
    )
}
