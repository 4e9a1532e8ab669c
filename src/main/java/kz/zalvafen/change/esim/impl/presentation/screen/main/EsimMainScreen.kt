/*
 * Renders the eSIM main page from an EsimMainPageUiState and reports every user input as an
 * EsimMainPageAction through one onAction callback. EsimMainScreen hands uiState.lceState and the
 * page content to LCEStateWidget, and that content is a snackbar scaffold holding a scrolling
 * EsimMainContent above a MainButton. EsimMainContent puts EsimMainHeaderContent (image, title,
 * description, support badge) first, then one row for each template item. The only state the
 * screen keeps itself is the snackbar host state, which a caller may pass in.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import java.math.BigDecimal
import kz.zalvafen.change.esim.impl.R
import kz.zalvafen.content.api.domain.model.EsimMainPageTemplate
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.DataWidget
import kz.zalvafen.core.ui.compose.widget.image.ImageStable
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.setup.sim.api.presentation.EsimSupportState
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * The default SnackbarHostState is remembered, so it survives recomposition. A caller that needs
 * to show snackbars passes its own instance and keeps a reference to it.
 */
@Composable
internal fun EsimMainScreen(
    uiState: EsimMainPageUiState,
    onAction: (EsimMainPageAction) -> Unit,
    state: SnackbarHostState = remember { SnackbarHostState() },
) {
    // System back sends the same action as the toolbar arrow, so one handler covers both paths.
    // Without it, system back would use the default back dispatch and skip onAction.
    BackHandler {
        onAction(EsimMainPageAction.OnBackButtonClicked)
    }

    // The widget's own button is mapped to OnActionButtonClicked, which is separate from the main
    // button's OnGoButtonClicked.
    LCEStateWidget(
        state = uiState.lceState,
        onButtonClick = { onAction(EsimMainPageAction.OnActionButtonClicked) },
    ) {
        // The scaffold's state is built from the given host state, so snackbars shown through that
        // host appear here.
        SnackbarScaffold(
            scaffoldState = rememberScaffoldState(snackbarHostState = state),
            backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
            topBar = {
                ToolbarWidget(
                    title = stringResource(R.string.eshop_esim_main_screen_title),
                    onBackClick = { onAction(EsimMainPageAction.OnBackButtonClicked) },
                    modifier = Modifier.testTagAsId("esimMainContentToolbar"),
                    elevation = 0.dp
                )
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .testTagAsId("esimMainScreenContentColumn")
                    .padding(paddingValues)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives the list only the height left after the button is measured,
                // which keeps MainButton at the bottom. Without the weight, the fillMaxSize
                // LazyColumn could take the whole column and push the button out of view.
                EsimMainContent(
                    state = uiState,
                    modifier = Modifier.weight(1f)
                )
                // The button is disabled whenever uiState.isMainButtonActive is false. Clicks then
                // send nothing.
                MainButton(
                    text = stringResource(id = R.string.eshop_esim_main_screen_button_text),
                    onClick = { onAction(EsimMainPageAction.OnGoButtonClicked) },
                    modifier = Modifier
                        .testTagAsId("esimMainScreenMainButton")
                        .padding(
                            horizontal = LocalAppThemeV3.spacing.brandSpace400,
                            vertical = LocalAppThemeV3.spacing.brandSpace300
                        ),
                    enabled = uiState.isMainButtonActive
                )
            }
        }
    }
}

/**
 * Builds the lazy list. The header and the item rows share one scroll, and the list fills whatever
 * size the caller's modifier allows.
 */
@Composable
private fun EsimMainContent(
    state: EsimMainPageUiState,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier
            .testTagAsId("esimMainContentLazyColumn")
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header is a single lazy item, so it scrolls away together with the rows and is not
        // fixed above them.
        item {
            EsimMainHeaderContent(
                state = state
            )
        }

        // A null template or a null items list turns into an empty list, so no rows are drawn
        // while the header still shows. Each row's tag ends with its position, for example the
        // third row gets esimMainScreenItem_2. The section text goes through toPhoneFormat before
        // it is shown as the title.
        itemsIndexed(
            items = state.pageTemplate?.items.orEmpty(),
        ) { index, item ->
            DataWidget(
                item = DataContentItem(
                    title = item.section.toPhoneFormat(),
                    value = item.description
                ),
                modifier = Modifier
                    .testTagAsId("esimMainScreenItem_$index"),
                startContent = {
                    Icon(
                        painter = rememberAsyncImagePainter(item.icon)
                    )
                },
            )
        }
    }
}

/**
 * Emits the header pieces one after another into the LazyColumn item. Every field is read from the
 * nullable pageTemplate, so a missing template still draws a placeholder image, empty texts and
 * the badge.
 */
@Composable
private fun EsimMainHeaderContent(
    state: EsimMainPageUiState
) {
    val template = state.pageTemplate

    // The placeholder drawable is used only when the template or its image is null. Any non-null
    // image value goes to AsyncImage.
    if (template?.image != null) {
        // Copying the image into a local val gives the ImageRequest builder a non-null value to
        // load.
        val imageModel = template.image
        // The image loads asynchronously with a crossfade, and ContentScale.Fit keeps the whole
        // image inside the 180dp box.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageModel)
                .crossfade(true)
                .build(),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .testTagAsId("esimMainScreenImage")
                .size(180.dp)
        )
    } else {
        // Both branches use the same test tag and size, so UI tests find esimMainScreenImage
        // whichever branch runs.
        ImageStable(
            image = ResourceImage.Res(R.drawable.empty_image),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .testTagAsId("esimMainScreenImage")
                .size(180.dp)
        )
    }

    Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace500))

    // With a null template the title is an empty string, so the Text stays in the layout and keeps
    // its spacing.
    Text(
        text = template?.title.orEmpty(),
        modifier = Modifier
            .testTagAsId("esimMainScreenTitle")
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .fillMaxWidth(),
        color = LocalAppThemeV3.color.textBaseDefault,
        style = LocalAppThemeV3.typography.titleBrandLarge
    )

    Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))

    Text(
        text = template?.description.orEmpty(),
        modifier = Modifier
            .testTagAsId("esimMainScreenSubtitle")
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .fillMaxWidth(),
        color = LocalAppThemeV3.color.textBaseDefault,
        style = LocalAppThemeV3.typography.bodyRegularLarge
    )

    Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The badge's text and icon both come from resource IDs held by esimSupportState, so they
        // always match the chosen colour.
        BadgeWidget(
            text = stringResource(state.esimSupportState.textResId),
            modifier = Modifier
                .testTagAsId("esimMainContentBadge")
                .align(Alignment.CenterStart)
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace150
                ),
            painter = painterResource(state.esimSupportState.iconResId),
            type = when (state.esimSupportState) {
                // The when has no else branch, so it compiles only while these two values cover
                // every EsimSupportState. Adding a value requires a new branch here.
                EsimSupportState.ESIM_SUPPORTED -> BadgeType.Green
                EsimSupportState.ESIM_DOES_NOT_SUPPORTED -> BadgeType.Red
            }
        )
    }
}

/**
 * Preview with three identical items and an unsupported-eSIM badge, so the red badge and the list
 * layout can be checked.
 */
@Preview(name = "EsimMainScreenPreview")
@Composable
private fun EsimMainScreenPreview() {
    // The unnamed third argument fills the third constructor parameter by position.
    val uiState = EsimMainPageUiState(
        lceState = LCEState.Content,
        esimSupportState = EsimSupportState.ESIM_DOES_NOT_SUPPORTED,
        String.empty,
        pageTemplate = EsimMainPageTemplate(
            title = "Title",
            description = "Description",
            image = String.empty,
            isEsimAvailable = true,
            items = listOf(
                EsimMainPageTemplate.PageItem(
                    icon = String.empty,
                    section = "section",
                    description = "description"
                ),
                EsimMainPageTemplate.PageItem(
                    icon = String.empty,
                    section = "section",
                    description = "description"
                ),
                EsimMainPageTemplate.PageItem(
                    icon = String.empty,
                    section = "section",
                    description = "description"
                ),
            ),
            price = BigDecimal.ZERO
        )
    )
    // The screen reads LocalAppThemeV3, so the preview must be wrapped in TalreviaAppThemeV3. The V2
    // theme is kept as the outer wrapper.
    TalreviaAppTheme {
        TalreviaAppThemeV3 {
            EsimMainScreen(
                uiState = uiState,
                onAction = {}
            )
        }
    }
}
