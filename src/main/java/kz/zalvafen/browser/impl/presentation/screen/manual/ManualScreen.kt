/*
 * Renders a bottom-rounded sheet of numbered instructions with two images, and a confirm button
 * pinned over its bottom edge. ManualScreen stacks a title, four steps and the images in a
 * scrolling column, and hands each step row to NumberListItem. NumberListItem prints the step
 * number and bolds the step's highlight text through getHighlightedAnnotatedString. Apart from the
 * remembered scroll state, the screen keeps no state of its own: its only output is
 * ManualAction.OnOkButtonClick, passed to the caller's onAction.
 */
package kz.zalvafen.browser.impl.presentation.screen.manual

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kz.zalvafen.browser.impl.R
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.annotated.string.getHighlightedAnnotatedString
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun ManualScreen(onAction: (ManualAction) -> Unit) {
    // The Box lets the button column be drawn over the scrolling content. The nested-scroll
    // interop connection passes the column's scroll deltas on to an enclosing View-based
    // nested-scroll parent.
    Box(
        modifier = Modifier
            .testTagAsId("ManualScreen")
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            )
            .padding(top = LocalAppThemeV3.spacing.brandSpace400)
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        // The column fills the Box and scrolls vertically. Its 76.dp bottom padding leaves room so
        // the last image can scroll clear of the button column drawn over it.
        Column(
            modifier = Modifier
                .testTagAsId("ManualScreenContentColumn")
                .fillMaxSize()
                .verticalScroll(state = rememberScrollState())
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace600,
                    bottom = 76.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title gets extra horizontal padding on top of the column's own, so it lines up
            // with the step rows, which add the same brandSpace400 inset.
            Text(
                text = stringResource(R.string.android_web_view_warning_how_web_view_turn_on_title),
                modifier = Modifier
                    .testTagAsId("ManualScreenTitleText")
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace300,
                    ),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.titleBrandMedium,
            )
            // Steps one and four pass String.empty as the highlight. Steps two and three each take
            // the highlight from a separate string resource, and that text is expected to appear
            // inside the step text.
            NumberListItem(
                number = STEP_ONE,
                text = stringResource(R.string.android_web_view_warning_how_web_view_turn_on_step_1),
                highlight = String.empty,
            )
            NumberListItem(
                number = STEP_TWO,
                text = stringResource(R.string.android_web_view_warning_how_web_view_turn_on_step_2),
                highlight = stringResource(R.string.android_web_view_warning_how_web_view_turn_on_step_2_highlight),
            )
            NumberListItem(
                number = STEP_THREE,
                text = stringResource(R.string.android_web_view_warning_how_web_view_turn_on_step_3),
                highlight = stringResource(R.string.android_web_view_warning_how_web_view_turn_on_step_3_highlight),
            )
            // A null contentDescription makes accessibility services treat both screenshots as
            // decorative.
            Image(
                painter = painterResource(R.drawable.img_apps_page),
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("ManualScreenAppsPageImage")
            )
            NumberListItem(
                number = STEP_FOUR,
                text = stringResource(R.string.android_web_view_warning_how_web_view_turn_on_step_4),
                highlight = String.empty,
            )
            Image(
                painter = painterResource(R.drawable.img_web_view_switch),
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("ManualScreenWebViewTurnOnImage")
            )
        }
        // This column is declared after the scrolling one, so it is drawn on top of it.
        // BottomCenter alignment pins it to the bottom of the Box, and its opaque background hides
        // any content that scrolls beneath it.
        Column(
            modifier = Modifier
                .testTagAsId("ManualScreenButtonColumn")
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(color = LocalAppThemeV3.color.backgroundBaseConstant)
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace300,
                ),
        ) {
            // The click only forwards the action, so closing the sheet or navigating away is left
            // to the caller.
            MainButton(
                text = stringResource(R.string.android_web_view_warning_how_web_view_turn_on_button),
                modifier = Modifier.testTagAsId("ManualScreenOkButton"),
                onClick = { onAction(ManualAction.OnOkButtonClick) },
            )
        }
    }
}

/**
 * The number is used both for the visible label and for the test tags. For example, 2 renders "2."
 * and the tags ManualScreenBullet2Text and ManualScreenStep2Text, so each number used on the
 * screen must be unique for its tags to stay distinct.
 */
@Composable
private fun NumberListItem(
    number: Int,
    text: String,
    highlight: String,
    modifier: Modifier = Modifier,
) {
    // Top alignment keeps the number level with the first line when the step text wraps onto
    // several lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            modifier = Modifier.testTagAsId("ManualScreenBullet${number}Text"),
            text = "$number.",
            color = LocalAppThemeV3.color.textBaseSecondary,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )
        // The weight of 1f gives this text all the width left after the number and the spacing, so
        // long steps wrap instead of widening the row. The highlighted part reuses the body style
        // at weight W700, and the rest keeps the secondary text color.
        Text(
            modifier = Modifier
                .testTagAsId("ManualScreenStep${number}Text")
                .fillMaxWidth()
                .weight(weight = 1f),
            text = getHighlightedAnnotatedString(
                fullString = text,
                highlightString = highlight,
                normalColor = LocalAppThemeV3.color.textBaseSecondary,
                highlightTextStyle = LocalAppThemeV3.typography.bodyRegularLarge
                    .copy(fontWeight = FontWeight.W700)
            ),
            color = LocalAppThemeV3.color.textBaseSecondary,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )
    }
}

/**
 * These constants feed both the "N." labels and the per-step test tags.
 */
private const val STEP_ONE: Int = 1

private const val STEP_TWO: Int = 2

private const val STEP_THREE: Int = 3

private const val STEP_FOUR: Int = 4
