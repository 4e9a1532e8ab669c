/*
 * Renders a screen that lists services from a ServicesUiState and sends every user input upward as
 * a ServicesAction through one onAction callback. ServicesScreen builds the scaffold,
 * ServiceScreenContent turns state.services into a lazy list, and ServiceItem draws one card per
 * entry. Data only flows down from the state. Back presses, retries and row clicks only flow up as
 * actions, so the caller owns all screen state and decides what happens next.
 */
package kz.zalvafen.fmc.service.impl.presentation.screen.services

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.fmc.service.impl.domain.model.FwaServicesByCode
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Stateless entry point: it reads only from state and never changes it. A new ServicesUiState from
 * the caller is the only way the screen changes.
 */
@Composable
fun ServicesScreen(
    state: ServicesUiState,
    onAction: (ServicesAction) -> Unit,
) {

    // The content lambda's padding value `it` is applied to the Box so the list is laid out below
    // the top bar rather than under it.
    Scaffold(
        topBar = {
            if (state.lceState is LCEState.Content) {
                // The toolbar, and with it the back button and title, is only composed while
                // lceState is Content. In any other state the top bar slot stays empty. Back
                // clicks are turned into OnBackPressed rather than handled here.
                ToolbarWidget(
                    title = state.title,
                    modifier = Modifier.testTagAsId("ServicesScreenToolbarWidget"),
                    onBackClick = { onAction(ServicesAction.OnBackPressed) },
                    elevation = 0.dp
                )
            }
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        content = {
            Box(
                modifier = Modifier
                    .testTagAsId("ServicesScreenLCEStateWidget")
                    .fillMaxSize()
                    .padding(it),
            ) {
                // All three inputs are handed to LCEStateWidget together, and which of them it
                // uses depends on state.lceState inside that widget. Its button click is mapped to
                // OnReloadPage so the caller can fetch again.
                LCEStateWidget(
                    state = state.lceState,
                    onButtonClick = {
                        onAction(ServicesAction.OnReloadPage)
                    },
                    content = { ServiceScreenContent(state, onAction) }
                )
            }
        }
    )
}

/**
 * Lays out one ServiceItem per entry of state.services with horizontal page padding and a fixed
 * gap between cards. An empty list composes no items.
 */
@Composable
private fun ServiceScreenContent(
    state: ServicesUiState,
    onAction: (ServicesAction) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .testTagAsId("ServiceScreenContentServicesLazyColumn")
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        content = {
            itemsIndexed(
                items = state.services,
                itemContent = { index, item ->
                    ServiceItem(
                        code = item,
                        modifier = Modifier
                            .testTagAsId("ServiceScreenContentServiceItem_$index")
                            .clickableRipple {
                                // The click sends the entry's code, not its index, so the handler
                                // does not depend on row order. The index is used only for the
                                // test tag; for example, the third row is tagged
                                // ServiceScreenContentServiceItem_2.
                                onAction(ServicesAction.OnServiceClicked(item.code))
                            },
                    )
                }
            )
        }
    )
}

/**
 * The parameter named code holds the whole service entry: icon, title, subtitle and code.
 */
@Composable
private fun ServiceItem(
    code: FwaServicesByCode.FwaServiceByCode,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so its test tag and click handler cover the
    // full row, including the padding added after it. The weight(1f) column takes the width left
    // after the icon and the chevron, which keeps the chevron at the end for any title length.
    // code.icon is loaded asynchronously through Coil and cropped to fit the start image.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusCard))
            .background(LocalAppThemeV3.color.bannerWrapperBackgroundInverse)
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace300,
                vertical = LocalAppThemeV3.spacing.brandSpace400
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = {

            BaseDataWidgetDefaults.StartContent.Image(
                painter = rememberAsyncImagePainter(model = code.icon),
                contentScale = ContentScale.Crop
            )

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace200),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Text(
                        text = code.title,
                        style = LocalAppThemeV3.typography.bodyRegularLarge,
                        color = LocalAppThemeV3.color.dataContentTextTitle,
                        modifier = Modifier
                            .testTagAsId("ServiceScreenContentItemTitle")
                    )
                    Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace100))
                    Text(
                        text = code.subtitle,
                        style = LocalAppThemeV3.typography.bodyRegularMedium,
                        color = LocalAppThemeV3.color.dataContentTextSubTitle,
                        modifier = Modifier
                            .testTagAsId("ServiceScreenContentItemSubtitle")
                    )
                }
            )

            IconWidget(
                painter = painterResource(R.drawable.chevron_right),
                background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                colorFilter = ColorFilter.tint(color = LocalAppThemeV3.color.iconViewIconDefault),
                modifier = Modifier
                    .testTagAsId("ServiceScreenContentItemIconWidget")
            )
        }
    )
}

/**
 * Previews the screen with a default-constructed ServicesUiState and an action handler that
 * ignores every event.
 */
@Preview
@Composable
private fun ServicesScreenPreview() {
    // Wrapping the screen in Tele2AppThemeV3 gives it a theme for the LocalAppThemeV3 colours,
    // spacing and typography it reads.
    Tele2AppThemeV3(
        content = {
            ServicesScreen(
                state = ServicesUiState(),
                onAction = { },
            )
        }
    )
}
