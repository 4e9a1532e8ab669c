/*
 * Gives HomeScreenPreview an Asyq banner widget that emits no UI. It ignores the dvo and text and
 * never calls onClick or onRetry.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.gamification.asyq.api.presentation.model.banner.AsyqBannerDvo
import kz.zalvafen.gamification.asyq.api.presentation.widget.AsyqBannerWidgetProvider

object PreviewAsyqBannerWidgetProvider : AsyqBannerWidgetProvider {
    @Composable
    override fun invoke(
        dvo: AsyqBannerDvo,
        text: String,
        onClick: (AsyqBannerDvo) -> Unit,
        onRetry: () -> Unit,
        modifier: Modifier,
    ) = Unit
}
