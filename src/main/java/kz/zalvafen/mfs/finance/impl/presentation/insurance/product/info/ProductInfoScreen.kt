/*
 * Renders the insurance product info screen in Compose from a ProductInfoUiState and reports user
 * intents through the onAction callback. ProductInfoScreen passes uiState.state to LCEStateWidget,
 * which chooses between the shimmer LoadingContent and the real Content. Its button callback sends
 * OnRetryButtonClicked. Content stacks a banner image, a title, a description and a start button
 * that sends OnStartButtonClicked. Banner loads its image with Coil and removes itself after a
 * failed load, and two previews render the screen with mockUiState under the Tele2 and Talrevia
 * themes.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun ProductInfoScreen(
    uiState: ProductInfoUiState,
    onAction: (ProductInfoAction) -> Unit
) {
    // Only the top corners take borderRadiusS. The bottom corners are 0.dp, so the lower edge
    // stays square.
    Box(
        modifier = Modifier
            .testTagAsId("ProductInfoScreenLCEStateWidget")
            .fillMaxWidth()
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = LocalAppTheme.borderRadius.borderRadiusS,
                    topEnd = LocalAppTheme.borderRadius.borderRadiusS,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The trailing lambda is the content slot. It receives imageLink, title and description
        // straight from uiState.
        LCEStateWidget(
            state = uiState.state,
            loadingContent = { LoadingContent() },
            onButtonClick = {
                onAction(ProductInfoAction.OnRetryButtonClicked)
            }
        ) {
            Content(uiState.imageLink, uiState.title, uiState.description, onAction)
        }
    }
}

/**
 * Mirrors the layout of Content: the same start, end and bottom padding, and a 102.dp block at top
 * 32.dp that matches the banner's own loading placeholder, so the screen shifts little when
 * content replaces it.
 */
@Composable
internal fun LoadingContent() {
    Column(
        modifier = Modifier
            .testTagAsId("ProductInfoScreenLoadingContent")
            .verticalScroll(
                state = rememberScrollState()
            )
            .padding(
                start = LocalAppTheme.spacing.paddingL,
                end = LocalAppTheme.spacing.paddingL,
                bottom = LocalAppTheme.spacing.paddingL
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth()
                .height(102.dp)
                .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
                .shimmerEffect()
        )

        // A single Modifier value is reused for every row, so each placeholder row gets the same
        // padding, height, clipping and shimmer.
        val sharedModifier = Modifier
            .padding(
                top = LocalAppTheme.spacing.paddingL
            )
            .height(LocalAppTheme.sizing.sizeL)
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS))
            .shimmerEffect()

        // Four rows, each with paddingL above it and height sizeL, stand in for the title,
        // description and button.
        repeat(4) {
            Box(
                modifier = sharedModifier
            )
        }
    }
}

@Composable
private fun Content(
    imageLink: String?,
    title: String,
    description: String,
    onAction: (ProductInfoAction) -> Unit
) {
    // The padding comes after verticalScroll, so it is applied inside the scrolling area and
    // scrolls with the content.
    Column(
        modifier = Modifier
            .testTagAsId("ProductInfoScreenContent")
            .verticalScroll(
                rememberScrollState()
            )
            .padding(
                start = LocalAppTheme.spacing.paddingL,
                end = LocalAppTheme.spacing.paddingL,
                bottom = LocalAppTheme.spacing.paddingL
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Banner can render nothing at all. When it does, the title's top paddingL becomes the
        // first gap below the top of the column.
        Banner(
            imageLink,
            modifier = Modifier
                .testTagAsId("ProductInfoScreenBanner")
                .padding(
                    top = 32.dp
                )
        )
        Text(
            modifier = Modifier
                .testTagAsId("ProductInfoScreenTextTitle")
                .padding(
                    top = LocalAppTheme.spacing.paddingL
                ),
            text = title,
            style = LocalAppTheme.typographies.brandH2,
            color = LocalAppTheme.colors.colorText
        )
        Text(
            modifier = Modifier
                .testTagAsId("ProductInfoScreenTextDescription")
                .padding(
                    top = LocalAppTheme.spacing.paddingL
                ),
            text = description,
            style = LocalAppTheme.typographies.smallRegular,
            color = LocalAppTheme.colors.colorTextSecondary
        )
        // The gap above the button is 40.dp plus the button's own top paddingL.
        Spacer(modifier = Modifier.height(40.dp))
        MainButton(
            text = stringResource(R.string.mfs_start_registration),
            onClick = {
                onAction(ProductInfoAction.OnStartButtonClicked)
            },
            modifier = Modifier
                .testTagAsId("ProductInfoScreenButtonStart")
                .padding(
                    top = LocalAppTheme.spacing.paddingL
                )
        )
    }
}

/**
 * The modifier it receives, carrying the test tag and the top padding, goes only to the image, not
 * to the loading placeholder.
 */
@Composable
private fun Banner(
    imageLink: String?,
    modifier: Modifier = Modifier
) {
    // Hidden for good once the image fails to load
    val isError = remember { mutableStateOf(true) }
    // The image is composed only while the flag is true. After onError sets it to false,
    // recomposition drops the image. Because remember has no key, a later imageLink change does
    // not bring the banner back while this composable stays in the composition.
    if (isError.value) {
        val context = LocalContext.current
        // The loading slot draws the same 102.dp rounded shimmer box that LoadingContent uses, so
        // the two loading states look alike.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(context)
                .data(imageLink)
                .build(),
            contentDescription = null,
            modifier = modifier,
            loading = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(102.dp)
                        .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
                        .shimmerEffect()
                )
            },
            onError = { isError.value = false }
        )
    }
}

/**
 * Preview under the Tele2 theme. The action lambda ignores every event.
 */
@Preview
@Composable
private fun ProductInfoScreenPreviewTele2() {
    Tele2AppTheme {
        ProductInfoScreen(mockUiState()) { /* Nothing */ }
    }
}

/**
 * The same preview under the Talrevia theme, for comparing the theme tokens.
 */
@Preview
@Composable
private fun ProductInfoScreenPreviewTalrevia() {
    TalreviaAppTheme {
        ProductInfoScreen(mockUiState()) { /* Nothing */ }
    }
}

/**
 * Sets the state to LCEState.Content so the previews show Content directly. The description uses
 * "\n\n" paragraph breaks and bullet lines to exercise multi-line text. No imageLink is passed
 * here.
 */
internal fun mockUiState(): ProductInfoUiState {
    return ProductInfoUiState(
        state = LCEState.Content,
        title = "Со страховкой спокойнее",
        description = "В путешествии, в походе, на рыбалке, на " +
            "даче и во время других активностей на отдыхе\n" +
            "\n" +
            "• 200 ₸ за человека в сутки\n" +
            "• можно добавить до 3 детей\n" +
            "• для родителей от 18 до 65 лет и для детей от 8 до 17 лет\n" +
            "\n" +
            "Оформить страховку могут только клиенты Tele2 и Talrevia, " +
            "иначе она работать не будет"
    )
}
