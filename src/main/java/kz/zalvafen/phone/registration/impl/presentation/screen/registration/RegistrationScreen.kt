/*
 * Renders the phone-number registration screen from a `RegistrationUiState` and reports every user
 * gesture back through `onAction` as a `RegistrationAction`. The screen has a toolbar on top.
 * Below it, `LCEStateWidget` uses `uiState.lceState` to decide what to show. Its content is a
 * header whose icon is an SVG loaded from `baseUrl` plus the icon path, followed by one clickable
 * card per registration type. The composable keeps no state of its own, so the caller owns the
 * state and decides how to handle back, refresh and type selection. Two previews render one fixed
 * sample state under two brand themes and locales.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.registration

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyState
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.phone.registration.impl.R
import kz.zalvafen.phone.registration.impl.domain.model.PhoneRegistrationInfo
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Stateless entry point: the result depends only on `uiState`, and every interaction becomes a
 * single `onAction` call. That means the same `uiState` always renders the same tree.
 */
@Composable
internal fun RegistrationScreen(
    uiState: RegistrationUiState,
    onAction: (RegistrationAction) -> Unit
) {
    // Routes the system back gesture to the same `OnBackClicked` action as the toolbar arrow, so
    // both paths reach one handler. Without this, system back would fall through to the default
    // back dispatch and the handler would never see it.
    BackHandler {
        onAction(RegistrationAction.OnBackClicked)
    }

    // The content padding from `Scaffold` is applied to the inner `Box`, which keeps the body from
    // drawing under the toolbar.
    Scaffold(
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.phone_register_title),
                modifier = Modifier.testTagAsId(tag = "RegistrationScreenToolbarWidget"),
                onBackClick = { onAction(RegistrationAction.OnBackClicked) },
                elevation = 0.dp
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .testTagAsId(tag = "RegistrationScreenLCEStateWidget")
        )
        {
            // `lceState` decides what this widget shows. Its button is wired to
            // `OnRefreshClicked`, so a retry goes back to the caller instead of being handled
            // here.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = {
                    onAction(RegistrationAction.OnRefreshClicked)
                },
                content = {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // Items stack from the top and align to the start edge, while the
                        // surrounding `Box` centres this column as a whole within the available
                        // space.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The icon URL is plain string concatenation with no separator
                            // handling. For example, `baseUrl` "root/" and `icon` "reg.svg" give
                            // "root/reg.svg", so one of the two must carry the slash. The
                            // `SvgDecoder` factory is needed because the icon is decoded as SVG.
                            EmptyState(
                                title = uiState.title,
                                subtitle = uiState.description,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                                    .testTagAsId(tag = "RegistrationScreenEmptyState"),
                                icon = {
                                    IconWidget(
                                        painter = rememberAsyncImagePainter(
                                            model = ImageRequest.Builder(LocalContext.current)
                                                .data(uiState.baseUrl + uiState.icon)
                                                .decoderFactory(SvgDecoder.Factory())
                                                .build(),
                                        ),
                                        background = IconBackground.NoBackground(size = NoBackgroundIconSize.XXLarge),
                                        modifier = Modifier.testTagAsId(tag = "RegistrationScreenEmptyStateIconWidget")
                                    )
                                }
                            )

                            // One card is emitted per type, in list order. An empty list leaves
                            // only the header. Each card's test tag and click payload come from
                            // `type.code`, so two types with equal codes cannot be told apart by
                            // either.
                            uiState.types.forEach { type ->
                                val item = DataContentItem(
                                    title = type.title,
                                    subTitle = type.subtitle
                                )


                                // Modifier order matters here. Padding comes before `background`
                                // and `clickableRipple`, so the side and top margins stay outside
                                // both the rounded surface and the touch area. Only the card
                                // itself reacts to taps and shows the ripple. The top spacing
                                // separates consecutive cards from each other and from the header.
                                RightIconWrapper(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = LocalAppThemeV3.spacing.brandSpace400,
                                            top = LocalAppThemeV3.spacing.brandSpace300,
                                            end = LocalAppThemeV3.spacing.brandSpace400
                                        )
                                        .background(
                                            color = LocalAppThemeV3.color.backgroundBaseDefault,
                                            shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
                                        )
                                        .clickableRipple {
                                            // Only the type's `code` leaves the screen, so the
                                            // action handler must map the code back to whatever
                                            // the type means. Title, subtitle and icon are not
                                            // sent.
                                            onAction(RegistrationAction.OnTypeClicked(type.code))
                                        }
                                        .testTagAsId(tag = "RegistrationScreenRightIconWrapper${type.code}"),
                                    item = item,
                                    rightIcon = {
                                        IconWidget(
                                            painter = rememberAsyncImagePainter(
                                                model = ImageRequest.Builder(LocalContext.current)
                                                    .data(uiState.baseUrl + type.icon)
                                                    .decoderFactory(SvgDecoder.Factory())
                                                    .build(),
                                            ),
                                            background = IconBackground.NoBackground(size = NoBackgroundIconSize.Small),
                                            modifier = Modifier.testTagAsId(tag = "RegistrationScreenRightIconWrapperIconWidget")
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            )
        }
    }
}

@Composable
@Preview(
    name = "Tele2App Preview",
    locale = "ru",
    showBackground = true
)
/**
 * This preview and the Talrevia one render the same state under different themes and locales, so
 * layout differences come only from theme and language.
 */
private fun RegistrationScreenT2Preview() {
    // The Tele2 theme is paired with the "ru" locale in the preview annotation above, so this
    // preview shows Russian resources such as the toolbar title.
    Tele2AppThemeV3 {
        RegistrationScreen(
            uiState = previewUiState,
            onAction = {}
        )
    }
}

@Composable
@Preview(
    name = "TalreviaApp Preview",
    locale = "kk",
    showBackground = true
)
/**
 * Same shared state as the Tele2 preview, but with the Talrevia theme and the "kk" locale, so only
 * the toolbar's string resource and the theme change. The hardcoded sample texts stay in Russian.
 */
private fun RegistrationScreenTalreviaPreview() {
    TalreviaAppThemeV3 {
        RegistrationScreen(
            uiState = previewUiState,
            onAction = {}
        )
    }
}

/**
 * This is a getter, so each read builds a new `RegistrationUiState`. `lceState` is set to
 * `Content` so the previews render the header and cards rather than a loading or error view.
 * `baseUrl` is not passed, so the constructor default applies. Both sample types use the same
 * empty code and icon, which makes their cards share one test tag and one click payload here.
 */
internal val previewUiState: RegistrationUiState
    get() {
        return RegistrationUiState(
            lceState = LCEState.Content,
            title = "Регистрация номера",
            description = "Номер официально станет вашим: если потеряете — сможете легко восстановить. Без регистрации пользоваться связью не получится",
            types = listOf(
                PhoneRegistrationInfo.Type(
                    code = String.empty,
                    icon = String.empty,
                    title = "Для граждан РК и с ВНЖ",
                    subtitle = "Нужен только ИИН"
                ),
                PhoneRegistrationInfo.Type(
                    code = String.empty,
                    icon = String.empty,
                    title = "Для иностранных граждан",
                    subtitle = "Нужен паспорт"
                )
            )
        )
    }
