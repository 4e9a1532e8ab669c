/*
 * Draws the asyq player sprite with a centred dialog over it that shows an LCE status: an optional
 * icon, a title, a description and one button per status button. The Box stacks the player first
 * and the dialog second, so the dialog paints on top. Everything the dialog shows is read from the
 * status, and every button leads to the single onErrorActionClick callback.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.painter
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme
import kz.zalvafen.gamification.asyq.impl.presentation.theme.flappyGameColors
import kz.zalvafen.gamification.asyq.impl.presentation.widget.button.AsyqButton
import kz.zalvafen.gamification.asyq.impl.presentation.widget.scene.AsyqPlayer
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * A null status still draws the player and an empty dialog: both texts fall back to empty strings,
 * and the icon and buttons are skipped. The player's rotation comes from asykInfo.degrees, so the
 * caller sets the angle through the player model.
 */
@Composable
internal fun AsyqPanicWidget(
    status: LCEState.Status?,
    asykInfo: AsyqPlayerDvo,
    onErrorActionClick: () -> Unit,
    theme: AsyqTheme,
    modifier: Modifier = Modifier
) {
    // Box children draw in order, so the player must come before the dialog to stay beneath it.
    // TopStart only affects children without their own align, which here is the player.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        AsyqPlayer(
            playerInfo = asykInfo,
            theme = theme,
            rotation = asykInfo.degrees
        )
        // Each entry in status.buttons becomes an AsyqButton with top padding, and all of them
        // call onErrorActionClick, so the caller cannot tell which one was pressed. The dialog is
        // inset by brandSpace400 on each side from outside and padded by brandSpace400
        // horizontally and 40 dp vertically inside.
        AsyqDialogWidget(
            content = {
                status?.image?.painter()?.let {
                    // The icon and the spacer after it appear only when the status image resolves
                    // to a painter, so no gap is left above the title when there is no image. The
                    // tint comes from the asyq theme's errorIconColor, not from the app theme.
                    IconWidget(
                        painter = it,
                        background = IconBackground.NoBackground(NoBackgroundIconSize.XXLarge),
                        colorFilter = ColorFilter.tint(theme.errorIconColor()),
                        modifier = Modifier
                            .testTagAsId("FlappyAsyqPanicWidgetIconWidget")
                    )
                    Spacer(modifier = Modifier.size(LocalAppThemeV3.sizing.brandSize600))
                }

                Text(
                    text = status?.title?.toStringCompose() ?: "",
                    modifier = Modifier
                        .testTagAsId(
                            "FlappyAsyqPanicWidgetTitle"
                        )
                        .fillMaxWidth(),
                    style = LocalAppThemeV3.typography.titleBrandMedium,
                    color = LocalAppThemeV3.flappyGameColors.headerColor,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.size(LocalAppThemeV3.sizing.brandSize300))

                Text(
                    text = status?.description?.toStringCompose() ?: "",
                    modifier = Modifier
                        .testTagAsId(
                            "FlappyAsyqPanicWidgetDescription"
                        )
                        .fillMaxWidth(),
                    style = LocalAppThemeV3.typography.bodyRegularLarge,
                    color = LocalAppThemeV3.color.textBaseTertiary,
                    textAlign = TextAlign.Center
                )

                status?.buttons?.forEach { button ->
                    AsyqButton(
                        text = button.text.toStringCompose(),
                        theme = theme,
                        onClick = { onErrorActionClick() },
                        modifier = Modifier
                            .testTagAsId("FlappyAsyqPanicWidgetFlappyButton")
                            .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                            .fillMaxWidth()
                    )
                }
            },
            theme = theme,
            modifier = Modifier
                .testTagAsId("FlappyAsyqPanicWidgetFlappyModalColumn").align(Alignment.Center)
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .fillMaxWidth(),
            padding = PaddingValues(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = 40.dp
            )
        )
    }
}

@Preview
@Composable
private fun AsyqPanicWidgetPreview() {
    TalreviaAppThemeV3 {
    }
}
