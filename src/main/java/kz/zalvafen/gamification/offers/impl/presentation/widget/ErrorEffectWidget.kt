/*
 * Shows a full-screen error state: an illustration with a title and description, and below it one
 * button that hands the tap back to the caller. The column fills the screen with the theme's light
 * fill colour. The weighted box takes all height the button leaves free, so the button stays at
 * the bottom edge.
 */
package kz.zalvafen.gamification.offers.impl.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.offers.impl.R

/**
 * Holds no state of its own; any retry or reload logic lives in onButtonClick.
 */
@Composable
fun ErrorEffectWidget(
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LocalAppTheme.colors.colorFillLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Центральная часть
        Box(
            modifier = Modifier
                .padding(vertical = LocalAppTheme.spacing.paddingL)
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // align(Center) overrides the box's TopStart alignment, so the illustration and text
            // sit mid-area.
            ResultState(
                painter = painterResource(R.drawable.ic_foryou_cloud_off_outlined),
                title = stringResource(R.string.for_you_error_title),
                description = stringResource(R.string.for_you_error_description),
                modifier = Modifier
                    .testTagAsId("resultScreenResultState")
                    .align(Alignment.Center),
            )
        }

        // Кнопка обновления
        MainButton(
            text = stringResource(R.string.for_you_error_update),
            onClick = { onButtonClick() },
            modifier = Modifier
                .testTagAsId("resultScreenButton")
                .padding(LocalAppTheme.spacing.paddingL),
        )
    }
}
