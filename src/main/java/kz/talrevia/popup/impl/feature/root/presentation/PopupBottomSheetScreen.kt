/*
 * Draws the popup bottom sheet content from a PopupBottomSheetUiState as a top-aligned column on
 * the light fill colour. The banner, title, description and button each appear only when their
 * string is not empty. A state with all strings empty therefore shows only the padding and the
 * fixed spacer. The one user input passed out is the button click, reported through onAction as
 * PopupBottomSheetAction.OnButtonClicked.
 */
package kz.talrevia.popup.impl.feature.root.presentation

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * All content comes from uiState and the click goes out through onAction, so the caller owns every
 * state change.
 */
@Composable
internal fun PopupBottomSheetScreen(
    uiState: PopupBottomSheetUiState,
    onAction: (PopupBottomSheetAction) -> Unit,
) {
    // Only the top corners are rounded. The two padding calls add up to paddingL on the sides and
    // top and margin3XL at the bottom.
    Column(
        modifier = Modifier
            .testTagAsId("PopupBottomSheetScreen")
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = LocalAppTheme.sizing.sizeXS,
                    topEnd = LocalAppTheme.sizing.sizeXS
                )
            )
            .padding(horizontal = LocalAppTheme.spacing.paddingL)
            .padding(
                top = LocalAppTheme.spacing.paddingL,
                bottom = LocalAppTheme.spacing.margin3XL,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Popup banner
        if (uiState.banner.isNotEmpty()) {
            // Coil loads uiState.banner with a crossfade. The height is held between 128 and 156
            // dp, and Crop fills the full width by trimming whatever does not fit.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(uiState.banner)
                    .crossfade(true).build(),
                contentDescription = "popup banner",
                modifier = Modifier
                    .testTagAsId("PopupBottomSheetScreenBanner")
                    .fillMaxWidth()
                    .requiredHeightIn(min = 128.dp, max = 156.dp)
                    .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM)),
                contentScale = ContentScale.Crop
            )
        }
        // Title
        if (uiState.title.isNotEmpty()) {
            // Vertical padding on the title sets paddingM between it and the neighbouring banner
            // and description.
            Text(
                text = uiState.title,
                modifier = Modifier
                    .testTagAsId("PopupBottomSheetScreenTitle")
                    .padding(vertical = LocalAppTheme.spacing.paddingM),
                color = LocalAppTheme.colors.colorText,
                style = LocalAppTheme.typographies.brandH2
            )
        }
        // Description
        if (uiState.description.isNotEmpty()) {
            Text(
                text = uiState.description,
                modifier = Modifier.testTagAsId("PopupBottomSheetScreenDescription"),
                color = LocalAppTheme.colors.colorTextSecondary,
                style = LocalAppTheme.typographies.mediumRegular,
            )
        }
        // The spacer is always drawn, so the button keeps paddingL above it even when the title
        // and description are hidden.
        Spacer(modifier = Modifier.height(LocalAppTheme.spacing.paddingL))
        // Action button
        if (uiState.buttonText.isNotEmpty()) {
            // The click sends OnButtonClicked with no payload. enabled is passed as true whatever
            // the value of isLoading, which MainButton receives as a separate parameter.
            MainButton(
                text = uiState.buttonText,
                onClick = { onAction(PopupBottomSheetAction.OnButtonClicked) },
                modifier = Modifier
                    .testTagAsId("PopupBottomSheetScreenButton"),
                enabled = true,
                isLoading = uiState.isLoading,
            )
        }
    }
}

// ------------------------------------------------------------------------------------------------

@Preview(showBackground = true)
@Composable
private fun PopupBottomSheetScreenPreview() {
    AppTheme {

    }
}
