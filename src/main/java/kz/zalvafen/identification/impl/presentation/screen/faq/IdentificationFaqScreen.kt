/*
 * Renders the identification FAQ screen as a stateless Compose UI: every value shown comes from
 * IdentificationFaqUiState, and every user interaction goes up as an IdentificationFaqAction
 * through the single onAction callback. The top-level composable wraps everything in a snackbar
 * scaffold and lets LCEStateWidget choose between the loader, the scrollable content and its other
 * states, whose button sends OnActionClicked. The content stacks a header image under a
 * transparent toolbar, then a title, a warning banner, a badge row and one row per onboarding
 * step. The bottom bar, holding the agreement checkbox and the primary button, is composed only
 * while lceState is Content, and the button stays disabled until the agreement is checked.
 */
package kz.zalvafen.identification.impl.presentation.screen.faq

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.checkbox.CheckboxWidget
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.DataWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.identification.impl.R
import kz.zalvafen.identification.impl.domain.model.IdentificationFaq

/**
 * Entry composable. snackbarHostState defaults to an instance remembered here, so a caller that
 * wants to show snackbars on this screen passes its own instance and keeps a reference to it.
 */
@Composable
public fun IdentificationFaqScreen(
    uiState: IdentificationFaqUiState,
    onAction: (IdentificationFaqAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The system back gesture is consumed and turned into OnBackClicked, the same action the
    // toolbar arrow sends, so the caller decides navigation for both paths.
    BackHandler { onAction(IdentificationFaqAction.OnBackClicked) }

    // The scaffold state is built around the given host state, so snackbars shown on that host
    // appear inside this scaffold.
    val scaffoldState: ScaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)

    // The bottom bar is composed only when lceState is Content, so the checkbox and button are
    // absent while loading or in any other state. The scaffold's content padding is handed to
    // Content, so the scrolling column can leave room for the bottom bar.
    SnackbarScaffold(
        modifier = Modifier
            .testTagAsId("IdentificationFaqScreenScaffold")
            .fillMaxSize(),
        scaffoldState = scaffoldState,
        bottomBar = {
            if (uiState.lceState == LCEState.Content) BottomBar(uiState, onAction)
        },
        content = { contentPadding ->
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = { LoadingContent() },
                onButtonClick = { onAction(IdentificationFaqAction.OnActionClicked) },
                content = { Content(uiState, onAction, contentPadding) }
            )
        }
    )
}

/**
 * Full-screen loader used as the loadingContent slot of LCEStateWidget.
 */
@Composable
internal fun LoadingContent() {
    Box(
        modifier = Modifier
            .testTagAsId("IdentificationFaqScreenLoader")
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // align(Center) on the indicator overrides the Box's TopStart alignment, so the spinner,
        // sized brandSpace800, sits in the middle of the screen.
        CircularProgressIndicator(
            Modifier
                .size(LocalAppThemeV3.spacing.brandSpace800)
                .align(Alignment.Center),
            color = LocalAppThemeV3.color.textAccentDefault,
        )
    }
}

/**
 * values defaults to zero padding, and only its bottom side is used below.
 */
@Composable
private fun Content(
    state: IdentificationFaqUiState,
    onAction: (IdentificationFaqAction) -> Unit,
    values: PaddingValues = PaddingValues()
) {
    // The padding modifier comes after verticalScroll, so the bottom inset becomes part of the
    // scrollable content, and the last onboarding step can scroll clear of the bottom bar instead
    // of ending behind it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = values.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Later children of a Box draw on top of earlier ones, so the toolbar is layered over the
        // top edge of the header image.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Coil loads state.image with a crossfade. FillWidth stretches it to the screen width
            // and lets its height follow the aspect ratio, so the header has no fixed height. A
            // null contentDescription marks the image as decorative for accessibility services.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(state.image)
                    .crossfade(enable = true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("IdentificationFaqScreenImage")
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // The empty title, zero elevation and transparent background leave only the white back
            // arrow visible over the image. Tapping it sends OnBackClicked.
            ToolbarWidget(
                title = String.empty,
                modifier = Modifier
                    .testTagAsId("IdentificationFaqScreenBackIcon"),
                onBackClick = { onAction(IdentificationFaqAction.OnBackClicked) },
                elevation = 0.dp,
                backgroundColor = Color.Transparent,
                contentColor = Color.White
            )
        }
        Column(
            modifier = Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace300),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = state.title,
                color = LocalAppThemeV3.color.dataContentTextTitle,
                modifier = Modifier
                    .testTagAsId("IdentificationFaqScreenTitle")
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace400
                    ),
                style = LocalAppThemeV3.typography.titleBrandMedium
            )
            // Inverse-coloured banner that shows toastTitle and toastSubtitle next to the core
            // warning icon from the shared UI resources.
            BannerWrapper(
                item = DataContentItem(
                    title = state.toastTitle,
                    subTitle = state.toastSubtitle,
                ),
                color = BannerWrapperDefaults.Color.Inverse,
                content = {
                    Data(startContent = {
                        Icon(
                            painter = painterResource(id = kz.zalvafen.core.ui.R.drawable.ic_warning)
                        )
                    })
                },
                modifier = Modifier
                    .testTagAsId("IdentificationFaqScreenLimitToast")
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400
                    )
            )
            // Badge row whose icon is loaded asynchronously from state.badgeIcon through a Coil
            // painter, so it can appear after the text has rendered.
            DataWidget(
                item = DataContentItem(
                    title = state.badgeTitle,
                    subTitle = state.badgeSubtitle,
                ),
                startContent = {
                    Icon(painter = rememberAsyncImagePainter(state.badgeIcon))
                },
                modifier = Modifier.testTagAsId("IdentificationFaqScreenBadge"),
            )
            Text(
                text = state.onboardingTitle,
                color = LocalAppThemeV3.color.dataContentTextTitle,
                modifier = Modifier
                    .testTagAsId("IdentificationFaqScreenOnboardingTitle")
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace300,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace300,
                    ),
                style = LocalAppThemeV3.typography.titleAccent
            )
            // The index is passed only to build a distinct test tag per step. For example, the
            // first item gets IdentificationFaqScreenStep0 and the third gets
            // IdentificationFaqScreenStep2.
            state.onboardingItems.forEachIndexed { i, item ->  OnboardingStepWidget(i, item) }
        }
    }
}

/**
 * Renders one onboarding step. An empty subtitle is turned into null by ifEmpty, so the
 * DataContentItem is built with a title only rather than with an empty subtitle string.
 */
@Composable
private fun OnboardingStepWidget(i: Int, item: IdentificationFaq.OnboardingItem) {
    val modifier = Modifier.testTagAsId("IdentificationFaqScreenStep$i")
    with(item) {
        DataWidget(
            item = DataContentItem(
                title = title,
                subTitle = subtitle.ifEmpty { null },
            ),
            startContent = {
                Icon(painter = rememberAsyncImagePainter(icon))
            },
            modifier = modifier,
        )
    }
}

/**
 * Sticky footer shown in the scaffold's bottomBar slot, below the scrolling content.
 */
@Composable
private fun BottomBar(
    state: IdentificationFaqUiState,
    onAction: (IdentificationFaqAction) -> Unit
) {
    // padding is applied before background, so the background colour fills only the inner area and
    // leaves the padded margins uncoloured. Inside, the checkbox row and the button are separated
    // by brandSpace800.
    Column(
        modifier = Modifier
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace600,
            )
            .background(color = LocalAppThemeV3.color.backgroundBaseConstant),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace800),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
            verticalAlignment = Alignment.Top
        ) {
            // The checkbox keeps no state of its own. It shows state.isAgreementChecked and
            // reports the requested value, so it only toggles visually once the caller updates
            // uiState.
            CheckboxWidget(
                checked = state.isAgreementChecked,
                onCheckedChange = { onAction(IdentificationFaqAction.OnAgreementCheckChanged(it)) },
                modifier = Modifier.testTagAsId("IdentificationFaqScreenCheckbox")
            )
            // With an empty agreement string, the checkbox is shown with no text beside it, but it
            // is still required to enable the button.
            if (state.agreement.isNotEmpty()) {
                // Links inside the agreement HTML are drawn in the accent colour and underlined.
                HtmlText(
                    text = state.agreement,
                    linkStyle = SpanStyle(
                        color = LocalAppThemeV3.color.textAccentDefault,
                        textDecoration = TextDecoration.Underline
                    ),
                    style = LocalAppThemeV3.typography.bodyRegularMedium,
                    modifier = Modifier.testTagAsId("IdentificationFaqScreenAgreement")
                )
            }
        }
        // enabled mirrors isAgreementChecked, so OnPrimaryButtonClicked can only be sent after the
        // user has checked the agreement.
        MainButton(
            text = state.buttonText,
            onClick = { onAction(IdentificationFaqAction.OnPrimaryButtonClicked) },
            enabled = state.isAgreementChecked,
            modifier = Modifier
                .testTagAsId("IdentificationFaqScreenButton"),
        )
    }
}
