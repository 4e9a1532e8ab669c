package kz.talrevia.qazyna.impl.presentation.screen.main

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.talrevia.qazyna.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun SeparatorWidget() {
    Column(
        modifier = Modifier.background(LocalAppThemeV3.color.backgroundBaseDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
        // A full-width strip with only its top corners rounded, drawn in the card color below a
        // spacer of the same height in the default color.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    LocalAppThemeV3.color.backgroundBaseConstant,
                    RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
                )
                .height(height = LocalAppThemeV3.spacing.brandSpace400)
        )
    }
}

@Composable
private fun SectionWidget(
    roundedTop: Boolean,
    content: @Composable ColumnScope.() -> Unit,
    onGoToClick: (() -> Unit)?,
    title: String?,
    rounded: Boolean = true,
    @StringRes buttonTextRes: Int = R.string.go_to_section
) {
    // The top padding is not covered by the card, so a gap in the default background color shows
    // above each section.
    Column(
        modifier = Modifier
            .testTagAsId("MainScreenSectionWidget")
            .fillMaxWidth()
            .background(LocalAppThemeV3.color.backgroundBaseDefault)
            .padding(
                top = LocalAppThemeV3.spacing.brandSpace500
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // roundedTop takes precedence: only the top corners are rounded
        val sectionShape = if (roundedTop) {
            RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp)
        } else if (rounded) {
            RoundedCornerShape(12.dp)
        } else {
            RectangleShape
        }

        Column(
            modifier = Modifier
                .testTagAsId("MainScreenSectionContent")
                .fillMaxWidth()
                .then(
                    if (!rounded && !roundedTop) {
                        // With neither rounded flag set, the content gets no clip, card background
                        // or vertical padding, and sits straight on the outer background.
                        Modifier
                    } else {
                        // Clip comes before background so the fill follows the rounded corners,
                        // and padding comes after it so the vertical padding is filled with the
                        // card color too.
                        Modifier
                            .clip(sectionShape)
                            .background(LocalAppThemeV3.color.backgroundBaseConstant)
                            .padding(
                                vertical = LocalAppThemeV3.spacing.brandSpace400
                            )
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            title?.let {
                SectionTitle(it)
            }

            content()

            // The spacer and button appear only when a click handler is given, so sections without
            // one end right after their content.
            onGoToClick?.let {
                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

                // Centers only the button, overriding the column's Start alignment.
                SmallButton(
                    text = stringResource(buttonTextRes),
                    onClick = it,
                    modifier = Modifier
                        .testTagAsId("MainScreenGoToSectionButton")
                        .align(Alignment.CenterHorizontally),
                    type = SmallButtonType.Text
                )
            }
        }
    }
}
