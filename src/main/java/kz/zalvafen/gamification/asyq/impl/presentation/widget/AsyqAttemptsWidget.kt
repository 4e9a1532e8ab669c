/*
 * Shows the player's remaining attempts as a number beside a heart, or as a lock image when there
 * are no lives and the game is not unlocked. Both branches pass the unlocked flag to onClick, so
 * the caller decides what a tap means. AsyqHeart draws a heart over a shifted copy of itself that
 * acts as a shadow.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.gamification.asyq.impl.R
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme
import kz.zalvafen.gamification.asyq.impl.presentation.theme.flappyGameColors
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Horizontal gap between the count text and the heart.
 */
private val LivesSpacing = 6.dp

@Composable
fun AsyqAttemptsWidget(
    lives: Int,
    theme: AsyqTheme,
    unlocked: Boolean,
    modifier: Modifier = Modifier,
    onClick: (Boolean) -> Unit,
) {
    when {
        // Being unlocked keeps the counter visible even with no lives. For example, lives = 0 and
        // unlocked = true shows "0" with a heart. The lock appears only when lives is zero or
        // negative and unlocked is false.
        lives > 0 || unlocked -> Row(
            modifier = modifier
                .clickableRipple { onClick(unlocked) },
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.spacedBy(LivesSpacing),
        ) {
            // Moved down 5dp so the number lines up with the bottom-aligned heart. Its shadow uses
            // the divider colour, like the heart's shadow.
            AsyqTitle(
                text = lives.toString(),
                theme = theme,
                modifier = Modifier.offset(y = 5.dp),
                shadowColor = theme.dividerColor(),
            )
            AsyqHeart(theme = theme)
        }

        else -> Image(
            painter = painterResource(theme.lockRes()),
            contentDescription = null,
            modifier = modifier
                .size(36.dp)
                .clickableRipple { onClick(unlocked) },
        )
    }
}

@Composable
fun AsyqHeart(
    theme: AsyqTheme,
    modifier: Modifier = Modifier,
    size: Dp = 30.dp,
    tint: Color = LocalAppThemeV3.flappyGameColors.textColor,
    highlighted: Boolean = true,
) {
    // One painter is loaded and shared by both icons, so the shadow and the heart have the same
    // shape.
    val icon = painterResource(R.drawable.ic_heart)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first, so it sits behind the second icon. Pushed down by the brand spacing and
        // tinted with the divider colour, it reads as a shadow.
        if (highlighted) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(top = LocalAppThemeV3.spacing.brandSpace100)
                    .size(size),
                tint = theme.dividerColor(),
            )
        }
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(size),
            tint = tint,
        )
    }
}

/**
 * Uses the first theme constant with unlocked set, so the preview shows the counter branch.
 */
@Preview
@Composable
private fun AsyqLivesPreview() {
    TalreviaAppThemeV3 {
        AsyqAttemptsWidget(
            lives = 3,
            theme = AsyqTheme.values().first(),
            unlocked = true,
            onClick = {},
        )
    }
}
