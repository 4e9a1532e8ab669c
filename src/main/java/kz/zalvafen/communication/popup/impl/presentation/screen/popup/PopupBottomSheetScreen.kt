/*
 * Renders a popup bottom sheet from a PopupBottomSheetUiState: an optional banner image, title, a
 * description with one embedded link, and up to two buttons. Before layout, the description is
 * turned into an annotated string whose placeholder text becomes a clickable link span. The Column
 * then shows each element only when its field in uiState is non-null. Every tap becomes a
 * PopupBottomSheetAction passed to onAction, and the only state kept here is the remembered click
 * callbacks.
 */
package kz.zalvafen.communication.popup.impl.presentation.screen.popup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kz.zalvafen.core.domain.util.ext.isNull
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme

/**
 * Stateless: everything drawn comes from uiState, and every interaction leaves through onAction,
 * so the caller owns all behaviour after a click.
 */
@Composable
internal fun PopupBottomSheetScreen(
    uiState: PopupBottomSheetUiState,
    onAction: (PopupBottomSheetAction) -> Unit,
) {
    // The placeholder inside the description is replaced with a clickable link
    val annotatedString = buildAnnotatedString {
        // Without a placeholder the description is appended whole. The annotated string is only
        // displayed when description is non-null (see the Text further down).
        if (uiState.textLinkPlaceholder.isNull()) {
            append(uiState.description)
        } else {
            // Takes the text before the first occurrence of the placeholder. For example,
            // description "Read the terms now" with placeholder "terms" gives "Read the ", then
            // the link "terms", then " now". If the placeholder is not found, substringBefore
            // returns the whole description, so the link is appended after the full text.
            append(
                text = uiState.description?.substringBefore(
                    delimiter = uiState.textLinkPlaceholder ?: "",
                ),
            )

            // Because a linkInteractionListener is supplied, Compose calls it on click instead of
            // opening the URL through the UriHandler. The URL falls back to an empty string when
            // textLink is null.
            withLink(
                link = LinkAnnotation.Url(
                    url = uiState.textLink ?: "",
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = LocalAppThemeV3.color.textAccentDefault,
                        ),
                        hoveredStyle = SpanStyle(
                            color = LocalAppThemeV3.color.buttonTertiaryTextDefault,
                        ),
                    ),
                    linkInteractionListener = remember(
                        key1 = onAction,
                        key2 = uiState,
                    ) {
                        // Keyed on onAction and uiState, so a new state builds a fresh listener
                        // that captures the current link and type. A missing type is reported as
                        // "UNKNOWN".
                        LinkInteractionListener { _ ->
                            onAction(
                                PopupBottomSheetAction.OnTextLinkClicked(
                                    link = uiState.textLink ?: "",
                                    type = uiState.textLinkType ?: "UNKNOWN",
                                ),
                            )
                        }
                    },
                ),
            ) {
                // The placeholder's own wording becomes the visible, accent-coloured link label.
                append(uiState.textLinkPlaceholder)
            }

            // Only the text after the first occurrence is kept. missingDelimiterValue is "" so
            // that, when the placeholder is absent, the description is not printed a second time.
            append(
                text = uiState.description?.substringAfter(
                    delimiter = uiState.textLinkPlaceholder ?: "",
                    missingDelimiterValue = "",
                ),
            )
        }
    }

    // Only the top corners are rounded and the bottom corners stay square, matching a sheet
    // attached to the bottom edge.
    Column(
        modifier = Modifier
            .testTagAsId("PopupBottomSheetScreen")
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = LocalAppTheme.sizing.sizeXS,
                    topEnd = LocalAppTheme.sizing.sizeXS,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp,
                ),
            )
            .padding(all = LocalAppTheme.spacing.paddingL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        uiState.banner?.let { banner ->
            val context = LocalContext.current
            // Coil request built from the current Context with a crossfade, so the banner fades in
            // once it has loaded.
            val imageRequest = ImageRequest.Builder(context)
                .data(banner)
                .crossfade(true)
                .build()

            // requiredHeightIn forces the banner to a height between 128 and 156 dp, even when the
            // parent's constraints differ. ContentScale.Fit keeps the image's aspect ratio inside
            // that box.
            AsyncImage(
                model = imageRequest,
                contentDescription = "popup banner",
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .testTagAsId("PopupBottomSheetScreenBanner")
                    .fillMaxWidth()
                    .requiredHeightIn(
                        min = 128.dp,
                        max = 156.dp,
                    )
                    .clip(
                        shape = RoundedCornerShape(
                            size = LocalAppTheme.borderRadius.borderRadiusM,
                        ),
                    ),
            )
        }

        uiState.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier
                    .testTagAsId("PopupBottomSheetScreenTitle")
                    .padding(
                        vertical = LocalAppTheme.spacing.paddingM,
                    ),
                color = LocalAppTheme.colors.colorText,
                style = LocalAppTheme.typographies.brandH2,
            )
        }

        // The visibility check uses the raw description, but the rendered text is annotatedString,
        // so the link can only appear when a description exists.
        uiState.description?.let {
            Text(
                modifier = Modifier
                    .testTagAsId("PopupBottomSheetScreenDescription"),
                text = annotatedString,
                color = LocalAppTheme.colors.colorTextSecondary,
                style = LocalAppTheme.typographies.mediumRegular,
            )
        }

        // Together with the primary button's top padding, this leaves two paddingL gaps between
        // the description and the primary button.
        Spacer(modifier = Modifier.height(LocalAppTheme.spacing.paddingL))

        uiState.primaryButton?.let { primaryButton ->
            MainButton(
                text = primaryButton.popupButtonText,
                modifier = Modifier
                    .padding(
                        top = LocalAppTheme.spacing.paddingL,
                    )
                    .testTagAsId("PopupBottomSheetScreenPrimaryButton"),
                enabled = true,
                onClick = remember(
                    key1 = onAction,
                    key2 = uiState,
                    key3 = primaryButton,
                ) {
                    {
                        // Sends the sheet slug (empty if null) with this button's action type,
                        // link and text. isPrimaryButton=true tells the handler which button was
                        // pressed.
                        onAction(
                            PopupBottomSheetAction.OnButtonClicked(
                                slug = uiState.slug ?: "",
                                actionType = primaryButton.popupActionType,
                                action = primaryButton.popupButtonLink,
                                isPrimaryButton = true,
                                buttonName = primaryButton.popupButtonText,
                            ),
                        )
                    }
                },
            )
        }

        // The small spacer is added only when a secondary button exists, so no gap is left after
        // the primary button when it is absent.
        uiState.secondaryButton?.let { secondaryButton ->
            Spacer(modifier = Modifier.height(LocalAppTheme.spacing.marginS))
            MainButton(
                text = secondaryButton.popupButtonText,
                modifier = Modifier.testTagAsId("PopupBottomSheetScreenSecondaryButton"),
                type = MainButtonType.Secondary,
                enabled = true,
                onClick = remember(
                    key1 = onAction,
                    key2 = uiState,
                    key3 = secondaryButton,
                ) {
                    {
                        // Same payload as the primary button, except isPrimaryButton=false, so the
                        // handler can tell the two buttons apart.
                        onAction(
                            PopupBottomSheetAction.OnButtonClicked(
                                slug = uiState.slug ?: "",
                                actionType = secondaryButton.popupActionType,
                                action = secondaryButton.popupButtonLink,
                                isPrimaryButton = false,
                                buttonName = secondaryButton.popupButtonText,
                            ),
                        )
                    }
                },
            )
        }
    }
}

/**
 * Renders the screen with a default uiState under the Talrevia theme.
 */
@Preview
@Composable
private fun PopupBottomSheetScreenPreview() = TalreviaAppTheme {
    // Uses a default-constructed state and a no-op action handler, so only elements whose default
    // fields are non-null appear in the preview.
    PopupBottomSheetScreen(
        uiState = PopupBottomSheetUiState(),
        onAction = {},
    )
}
