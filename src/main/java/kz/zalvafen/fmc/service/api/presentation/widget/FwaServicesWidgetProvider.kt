/*
 * Composable slot that draws one service item from its texts, icon, action, optional feature and a
 * connected flag.
 */
package kz.zalvafen.fmc.service.api.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.fmc.service.api.domain.model.FwaService

fun interface FwaServicesWidgetProvider {
	@Composable
	operator fun invoke(
		title: String,
		subtitle: String,
		iconUrl: String,
		action: String,
		feature: FwaService.Feature?,
		connected: Boolean,
		modifier: Modifier,
	)
}
