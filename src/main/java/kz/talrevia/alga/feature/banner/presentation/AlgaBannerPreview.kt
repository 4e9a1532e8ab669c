/*
 * Renders the AlgaBanner composable in the IDE preview with a hard-coded steps card, both loading
 * and error flags false, and empty click handlers.
 */
package kz.talrevia.alga.feature.banner.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import kz.talrevia.alga.R
import kz.talrevia.alga.feature.banner.domain.models.AlgaBanner

@[Preview(showBackground = true) Composable]
/**
 * Private and parameterless so it serves only the preview tooling; the sample subtitle, text and
 * info value are plain display strings, so nothing is computed here.
 */
private fun AlgaBannerPreview() {
    AlgaBanner(
        banner = AlgaBanner.StepsCard(
            title = "Алға",
            subtitle = "300",
            text = "из 7000 шагов",
            percent = 4,
            info = AlgaBanner.StepsCard.Info(
                title = "Заработано",
                value = "28/700 МБ"
            )
        ),
        isLoading = false,
        isError = false,
        errorMessage = stringResource(id = R.string.common_did_not_load),
        errorButtonClick = { },
        retry = {}
    )
}
