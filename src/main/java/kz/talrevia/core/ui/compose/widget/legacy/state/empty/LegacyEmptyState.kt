/*
 * Renders an empty-list placeholder as a centered, vertically scrollable column: an optional
 * image, an optional title, an optional description, then an action button that is always shown.
 * Each optional part is drawn only when its argument is non-null. Its spacer goes with it, so
 * leaving a part out also removes the gap above it. The preview shows the layout with text but no
 * image.
 */
package kz.talrevia.core.ui.compose.widget.legacy.state.empty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme
import kz.talrevia.core.ui.compose.widget.legacy.button.LegacyTextButton
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * The title, description and painter may be null, but the button text and click handler are
 * required, so the screen always offers an action.
 */
@Composable
fun LegacyEmptyState(
    title: String?,
    description: String?,
    painter: Painter?,
    buttonText: String,
    onClickButton: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Scrolling keeps every part reachable when the image and text are taller than the space
    // given. The theme padding is applied inside the scroll, so it scrolls with the content.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = LocalAppTheme.spacing.padding2XL
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (painter != null) {
            // The accessibility label is a fixed string, whatever painter is passed in.
            Image(
                painter = painter,
                contentDescription = "Empty list icon",
                modifier = Modifier
                    .testTagAsId("LegacyEmptyStateImage")
            )
        }
        if (title != null) {
            // This gap belongs to the title, so a null title removes its 20dp too. With all parts
            // present, the order is image, 20dp, title, 8dp, description, 24dp, button.
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = title,
                modifier = Modifier
                    .testTagAsId("LegacyEmptyStateTitle"),
                color = LocalAppTheme.colors.colorText,
                textAlign = TextAlign.Center,
                style = LegacyAppTheme.legacyTypographies.talreviaProMedium.copy(fontSize = 20.sp),
            )
        }

        if (description != null) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = description,
                modifier = Modifier
                    .testTagAsId("LegacyEmptyStateDescription"),
                color = LegacyAppTheme.legacyColors.colorGrayDark,
                textAlign = TextAlign.Center,
                style = LegacyAppTheme.legacyTypographies.talreviaProMedium,
            )
        }

        // This spacer has no condition, so even when every optional part is null, the button still
        // has 24dp above it.
        Spacer(modifier = Modifier.height(24.dp))

        LegacyTextButton(
            text = buttonText,
            onClick = onClickButton,
            modifier = Modifier
                .testTagAsId("LegacyEmptyStateButton")
                .padding(horizontal = LocalAppTheme.spacing.paddingL, vertical = 0.dp)
        )
    }
}

@Preview
@Composable
fun LegacyProgressDialogPreview() {
    AppTheme {
        // Because the painter is null, the column starts with the title's 20dp gap.
        LegacyEmptyState(
            title = "Нет приглашений",
            description = "Повторите загрузку страницы",
            buttonText = "Повторить",
            onClickButton = {},
            painter = null,
            modifier = Modifier.fillMaxSize()
        )
    }
}
