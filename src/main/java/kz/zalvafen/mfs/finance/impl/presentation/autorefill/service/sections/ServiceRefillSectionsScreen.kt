/*
 * Draws the service auto-refill sections screen as a stateless Compose view. Everything it shows
 * comes from a ServiceRefillSectionsUiState, and every gesture and every lifecycle resume goes
 * back out through onAction as a ServiceRefillSectionsAction. ServiceRefillSectionsScreen puts a
 * toolbar and snackbar scaffold around an LCEStateWidget, which shows
 * ServiceRefillSectionsScreenShimmer while loading and otherwise shows a pull-to-refresh Box
 * holding Content. Content draws the optional SuggestionBlock first, then each section's title,
 * description and service banners. mockUiState feeds the preview with sample data.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.service.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.compose.util.DisposableEffectWithLifecycle
import kz.zalvafen.mfs.finance.impl.domain.model.refill.service.ServiceRefillSections
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Number of placeholder service rows in each shimmer group. Because the shimmer repeats its group
 * twice, the loading state shows 2 × 3 = 6 service placeholders in total.
 */
private const val SERVICE_COUNT_SHIMMER = 3

/**
 * The opt-in is needed because the Material pullrefresh APIs used below are experimental. The
 * default snackbarHostState is remembered here, so a caller that wants to show snackbars from
 * outside must pass its own instance.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ServiceRefillSectionsScreen(
    uiState: ServiceRefillSectionsUiState,
    onAction: (ServiceRefillSectionsAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // Notify the screen each time it returns to the foreground
    DisposableEffectWithLifecycle(onEvent = {
        when (it) {
            // Only ON_RESUME is forwarded; every other lifecycle event is ignored.
            Lifecycle.Event.ON_RESUME -> {
                onAction(ServiceRefillSectionsAction.OnResume)
            }
            else -> Unit
        }
    })
    // The toolbar title is read from uiState.sections?.title, so it stays null until sections are
    // present, for example during loading or on error.
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = uiState.sections?.title,
                modifier = Modifier.testTagAsId("ServiceRefillSectionsScreenToolbarWidget"),
                onBackClick = { onAction(ServiceRefillSectionsAction.OnBackButtonClicked) },
                elevation = 0.dp
            )
        }
    ) { scaffoldPadding ->
        val state = rememberPullRefreshState(
            uiState.refreshing,
            onRefresh = { onAction(ServiceRefillSectionsAction.OnRefresh) }
        )
        // lceState picks which branch is drawn. The loading branch shows the shimmer, and the
        // widget's button click is mapped to OnRetryClicked. The trailing lambda is the content
        // branch.
        LCEStateWidget(
            uiState.lceState,
            loadingContent = {
                ServiceRefillSectionsScreenShimmer()
            },
            onButtonClick = {
                onAction(ServiceRefillSectionsAction.OnRetryClicked)
            }
        ) {
            // scaffoldPadding keeps the content clear of the toolbar. pullRefresh sits on the
            // container around the scrolling Column, so the gesture is picked up through nested
            // scrolling once the list is at its top.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scaffoldPadding)
                    .pullRefresh(state),
                contentAlignment = Alignment.TopStart
            ) {
                // Content is placed before the indicator so that, in Box stacking order, the
                // indicator is drawn on top of the list.
                Content(uiState, onAction)

                // refreshing is a separate flag from lceState. A pull-refresh therefore keeps the
                // existing content visible while the indicator spins, instead of falling back to
                // the shimmer.
                PullRefreshIndicator(
                    refreshing = uiState.refreshing,
                    state = state,
                    modifier = Modifier
                        .testTagAsId("ServiceRefillSectionsScreenPullRefreshIndicator")
                        .align(Alignment.TopCenter),
                )
            }
        }
    }
}

/**
 * Lays out the loaded sections in one vertically scrolling column. Every banner tap is turned into
 * an action, and nothing here changes state directly.
 */
@Composable
private fun Content(
    uiState: ServiceRefillSectionsUiState,
    onAction: (ServiceRefillSectionsAction) -> Unit,
) {
    // The padding comes before verticalScroll, so the top and bottom gaps belong to the fixed
    // viewport and do not scroll with the items.
    Column(
        modifier = Modifier
            .padding(
                top = LocalAppThemeV3.spacing.brandSpace200,
                bottom = LocalAppThemeV3.spacing.brandSpace400
            )
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .testTagAsId("ServiceRefillSectionsScreenContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When sections is null nothing is drawn. Inside run, message, suggestion and sections
        // refer to the fields of the ServiceRefillSections object, so the inner sections is the
        // list of groups, not uiState.sections.
        uiState.sections?.run {
            // message is passed only through SuggestionBlock, so a message with no suggestion is
            // never shown.
            suggestion?.let {
                SuggestionBlock(message, it, onAction)
            }
            // A null list of groups leaves only the suggestion block on screen.
            sections?.forEach { section ->
                Text(
                    modifier = Modifier
                        .padding(
                            start = LocalAppThemeV3.spacing.brandSpace400,
                            end = LocalAppThemeV3.spacing.brandSpace400,
                            bottom = LocalAppThemeV3.spacing.brandSpace200
                        )
                        .testTagAsId("ServiceRefillSectionsScreenSectionTitle"),
                    text = section.title,
                    style = LocalAppThemeV3.typography.bodyAccentLarge
                )
                // Uses the same typography as the section title but the secondary text colour, so
                // the description is visually subordinate.
                Text(
                    modifier = Modifier
                        .padding(
                            horizontal = LocalAppThemeV3.spacing.brandSpace400
                        )
                        .testTagAsId("ServiceRefillSectionsScreenSectionDescription"),
                    text = section.description,
                    style = LocalAppThemeV3.typography.bodyAccentLarge,
                    color = LocalAppThemeV3.color.textBaseSecondary
                )
                // Each service becomes one banner: name as title, price as subtitle, nextPaymentAt
                // as description. An empty services list still draws the section's title,
                // description and trailing spacer.
                section.services.forEach { service ->
                    BannerWrapper(
                        item = DataContentItem(
                            title = service.name,
                            subTitle = service.price,
                            description = service.nextPaymentAt
                        ), color = BannerWrapperDefaults.Color.Inverse, content = {
                            RightIcon(
                                onClick = {
                                    onAction(
                                        ServiceRefillSectionsAction.OnServiceClicked(
                                            service
                                        )
                                    )
                                }
                            ) {
                                // The icon depends on the autopay state: a chevron for services
                                // that already have autopay, a plus for services without it. In
                                // both cases the icon's onClick sends OnServiceClicked with the
                                // same service.
                                if (service.isAutopayEnabled) {
                                    Icon(painter = rememberVectorPainter(Icons.Default.ChevronRight))
                                } else {
                                    Icon(painter = rememberVectorPainter(Icons.Default.Add))
                                }
                            }
                        },
                        modifier = Modifier
                            .testTagAsId("ServiceRefillSectionScreenService${service.serviceId}")
                            .padding(
                                start = LocalAppThemeV3.spacing.brandSpace400,
                                top = LocalAppThemeV3.spacing.brandSpace400,
                                end = LocalAppThemeV3.spacing.brandSpace400,
                            ).then(
                                if (service.isAutopayEnabled) {
                                    // The whole banner is clickable only when autopay is enabled.
                                    // The clickable comes after padding, so the ripple covers the
                                    // banner but not its outer margin. Example: the mock service
                                    // has isAutopayEnabled = false, so its banner body does not
                                    // react and only the plus icon sends OnServiceClicked.
                                    Modifier.clickableRipple {
                                        onAction(ServiceRefillSectionsAction.OnServiceClicked(service))
                                    }
                                } else {
                                    // The empty Modifier companion leaves the chain unchanged, so
                                    // the banner keeps only its test tag and padding.
                                    Modifier
                                }
                            )
                    )
                }
                // A fixed 36dp gap follows every section, including the last one.
                Spacer(Modifier.height(36.dp))
            }
        }
    }
}

/**
 * Draws the optional message above a single suggestion banner. Tapping the banner body and tapping
 * its right icon both send OnSuggestionClicked.
 */
@Composable
private fun SuggestionBlock(
    message: String?,
    suggestion: ServiceRefillSections.Suggestion,
    onAction: (ServiceRefillSectionsAction) -> Unit
) {
    message?.let {
        // The message is padded on top only, while the banner below gets vertical padding of its
        // own, so the message sits directly above it.
        Text(
            modifier = Modifier
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace200
                )
                .testTagAsId("ServiceRefillSectionsScreenSuggestionMessage"),
            text = message,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
            color = LocalAppThemeV3.color.textBaseSecondary
        )
    }
    // Only the suggestion's title and description are shown. Unlike the service banners, this
    // banner is always clickable as a whole.
    BannerWrapper(
        item = DataContentItem(
            title = suggestion.title,
            description = suggestion.description
        ), color = BannerWrapperDefaults.Color.Inverse,
        modifier = Modifier
            .testTagAsId("ServiceRefillSectionsScreenSuggestion")
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace400,
            )
            .clickableRipple {
                onAction(
                    ServiceRefillSectionsAction.OnSuggestionClicked
                )
            },
        content = {
            RightIcon(
                onClick = {
                    onAction(
                        ServiceRefillSectionsAction.OnSuggestionClicked
                    )
                }
            )
        }
    )
}

/**
 * Placeholder that mirrors the shape of Content while loading. Each group has a section-title bar
 * (150×28dp), a description bar (200×44dp), SERVICE_COUNT_SHIMMER service bars (343×68dp) and a
 * 32dp gap. All bars are clipped to rounded shapes before the shimmer is applied.
 */
@Composable
internal fun ServiceRefillSectionsScreenShimmer() {
    Column(
        modifier = Modifier
            .testTagAsId("ServiceRefillSectionsScreenShimmer")
            .fillMaxSize()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Two groups stand in for two sections. No placeholder is drawn for the suggestion block.
        repeat(2) {
            Spacer(
                Modifier
                    .padding(
                        top = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace300
                    )
                    .size(width = 150.dp, height = 28.dp)
                    .clip(RoundedCornerShape(25.dp))
                    .shimmerEffect()
            )
            // This bar has no top padding, so it sits directly under the title bar's bottom
            // padding (brandSpace300).
            Spacer(
                Modifier
                    .size(width = 200.dp, height = 44.dp)
                    .clip(RoundedCornerShape(25.dp))
                    .shimmerEffect()
            )
            // Each service bar gets brandSpace400 of top padding, matching the top padding of the
            // real service banners.
            repeat(SERVICE_COUNT_SHIMMER) {
                Spacer(
                    Modifier
                        .padding(
                            top = LocalAppThemeV3.spacing.brandSpace400
                        )
                        .size(width = 343.dp, height = 68.dp)
                        .clip(RoundedCornerShape(25.dp))
                        .shimmerEffect()
                )
            }
            // 32dp gap between groups, slightly less than the 36dp used after each real section.
            Spacer(
                Modifier
                    .height(32.dp)
            )
        }
    }
}

/**
 * Preview of the loaded state with mock data inside the app theme. onAction does nothing, so taps
 * have no effect.
 */
@Preview
@Composable
private fun ServiceRefillSectionsScreenPreview() {
    Tele2AppTheme {
        ServiceRefillSectionsScreen(
            uiState = mockUiState(),
            onAction = {}
        )
    }
}

/**
 * Builds a content-state sample. lceState is Content, so the preview skips the shimmer. It has one
 * suggestion, a message, and one section with a single service whose autopay is off, so the
 * preview shows a plus icon on a banner whose body is not clickable.
 */
internal fun mockUiState(): ServiceRefillSectionsUiState {
    return ServiceRefillSectionsUiState(
        lceState = LCEState.Content,
        sections = ServiceRefillSections(
            title = "Автопополнениe услуг",
            message = "У вас нет ни одной подключенной услуги",
            suggestion = ServiceRefillSections.Suggestion(
                "Посмотреть все услуги",
                "Посмотреть все услуги",
                "Интернет, звонки, безопасность и развлечения — всё для вас"
            ),
            sections = listOf(
                ServiceRefillSections.Section(
                    title = "Без автопополнения",
                    description = "Эти услуги нужно оплачивать самостоятельно",
                    services = listOf(
                        ServiceRefillSections.Section.Service(
                            serviceId = 1,
                            subscriptionId = null,
                            isAutopayEnabled = false,
                            name = "Яндекс Плюс",
                            price = "1 300 ₸",
                            nextPaymentAt = "Спишется 25 декабря 2025"
                        )
                    )
                )
            )
        )
    )
}
