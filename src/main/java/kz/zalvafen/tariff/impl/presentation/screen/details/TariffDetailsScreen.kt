/*
 * Renders the bottom-sheet-like tariff details view from a TariffDetailsUiState and reports user
 * intent back through an onAction callback, holding no state of its own. The public screen lays
 * out a scrollable column of the tariff name, terms, up to four resource blocks and an optional
 * social block. Each resource block is drawn by the private TariffResourceWidget. A preview
 * renders the screen inside the app theme with no tariff loaded.
 */
package kz.zalvafen.tariff.impl.presentation.screen.details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.tariff.api.presentation.models.ResourceDvo
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Stateless entry point: everything shown comes from uiState and the only output is the back
 * action, so the caller owns navigation and data loading.
 */
@Composable
internal fun TariffDetailsScreen(
    uiState: TariffDetailsUiState,
    onAction: (TariffDetailsAction) -> Unit,
) {
    // Intercepts the system back press while this composable is in composition and forwards it as
    // an action instead of popping anything itself, leaving the decision to the receiver of
    // onAction.
    BackHandler { onAction(TariffDetailsAction.OnBackPressed) }
    // Only the top corners are rounded (12dp). The nested scroll interop connection passes scroll
    // deltas from the inner column to a View-based parent, so an enclosing View container can
    // react to this content's scrolling.
    Box(
        modifier = Modifier
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp,
                ),
            )
            .nestedScroll(connection = rememberNestedScrollInteropConnection())
            .testTagAsId("TariffDetailsScreen"),
    ) {
        // Scrolls the whole content as one column, so long terms text and all sections move
        // together rather than scrolling separately.
        Column(
            modifier = Modifier
                .testTagAsId("TariffDetailsScreenColumn")
                .verticalScroll(rememberScrollState()),
        ) {
            // When tariffDetails is null nothing is placed in the column, and only the empty
            // rounded background is drawn, as the preview shows.
            uiState.tariffDetails?.let { tariff ->
                Text(
                    modifier = Modifier
                        .testTagAsId("TariffDetailsScreenTariffName")
                        .padding(LocalAppThemeV3.spacing.brandSpace400),
                    text = tariff.tariffName,
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.titleBrandMedium,
                )
                Text(
                    modifier = Modifier
                        .testTagAsId("TariffDetailsScreenTermsOfUse")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                    text = tariff.termsOfService,
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.bodyRegularMedium,
                )
                // Resource sections always appear in this fixed order: internet, calls, sms, then
                // benefit. Each is skipped when null, and the widget also skips it when its
                // description is empty.
                tariff.internet?.let {
                    TariffResourceWidget(dvo = it)
                }
                tariff.calls?.let {
                    TariffResourceWidget(dvo = it)
                }
                tariff.sms?.let {
                    TariffResourceWidget(dvo = it)
                }
                tariff.benefit?.let {
                    TariffResourceWidget(dvo = it)
                }
                // The trailing Spacer below sits outside the image check, so a non-null social
                // entry with an empty image still adds a bottom gap even though its name,
                // description and image are all hidden.
                tariff.social?.let {
                    if (it.image.isNotEmpty()) {
                        // The request carries the current Context and enables a crossfade when the
                        // image loads; it is rebuilt on each recomposition of this block.
                        val imageRequest = ImageRequest
                            .Builder(LocalContext.current)
                            .data(it.image)
                            .crossfade(enable = true)
                            .build()
                        Text(
                            modifier = Modifier
                                .testTagAsId("TariffDetailsScreenSocialName")
                                .padding(
                                    start = LocalAppThemeV3.spacing.brandSpace400,
                                    top = LocalAppThemeV3.spacing.brandSpace400,
                                    end = LocalAppThemeV3.spacing.brandSpace400,
                                ),
                            text = it.name,
                            color = LocalAppThemeV3.color.textBaseDefault,
                            style = LocalAppThemeV3.typography.bodyAccentLarge,
                        )
                        // The description is optional and uses a smaller top gap (brandSpace300)
                        // than the name (brandSpace400), keeping it visually tied to the name.
                        if (it.description.isNotEmpty()) {
                            Text(
                                modifier = Modifier
                                    .testTagAsId("TariffDetailsScreenSocialDescription")
                                    .padding(
                                        start = LocalAppThemeV3.spacing.brandSpace400,
                                        top = LocalAppThemeV3.spacing.brandSpace300,
                                        end = LocalAppThemeV3.spacing.brandSpace400,
                                    ),
                                text = it.description,
                                color = LocalAppThemeV3.color.textBaseDefault,
                                style = LocalAppThemeV3.typography.bodyRegularLarge,
                            )
                        }
                        // Because height(40.dp) comes before the horizontal padding, the 40dp
                        // covers the padded area, and Fit scales the image to stay inside what
                        // remains without cropping. A null content description makes the image
                        // decorative for accessibility.
                        AsyncImage(
                            modifier = Modifier
                                .testTagAsId("TariffDetailsScreenSocialImage")
                                .height(40.dp)
                                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                            contentScale = ContentScale.Fit,
                            model = imageRequest,
                            contentDescription = null,
                        )
                    }
                    Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
                }
            }
        }
    }
}

/**
 * Draws one resource's name and description. Test tags are built from dvo.name, so a name of "Sms"
 * gives the tags TariffDetailsScreenSms, TariffDetailsScreenSmsName and
 * TariffDetailsScreenSmsDescription.
 */
@Composable
private fun TariffResourceWidget(
    dvo: ResourceDvo,
) {
    // An empty description emits nothing at all, not even the column padding, so hidden resources
    // leave no blank gap.
    if (dvo.description.isEmpty()) return
    Column(
        modifier = Modifier
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
            )
            .testTagAsId("TariffDetailsScreen${dvo.name}"),
    ) {
        Text(
            modifier = Modifier.testTagAsId("TariffDetailsScreen${dvo.name}Name"),
            text = dvo.name,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
        )
        Text(
            modifier = Modifier
                .testTagAsId("TariffDetailsScreen${dvo.name}Description")
                .padding(top = LocalAppThemeV3.spacing.brandSpace300),
            text = dvo.description,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )
    }
}

/**
 * Uses a null tariff, so the preview shows only the themed background box.
 */
@Preview(showBackground = true)
@Composable
private fun TariffDetailsScreenPreview() {
    Tele2AppTheme {
        TariffDetailsScreen(
            uiState = TariffDetailsUiState(tariffDetails = null),
            onAction = {},
        )
    }
}
