package kz.talrevia.qazyna.impl.presentation.screen.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kz.talrevia.qazyna.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Shows the study banner with header, description and button. The image is loaded asynchronously
 * from bannerUrl with a crossfade.
 */
@Composable
private fun StudySectionWidget(
    study: MainUiState.Section.QazynaSection.SubSection.Study,
    onAction: (MainAction) -> Unit,
    visible: Boolean,
) {
    // Inside the column, clip comes before paint, so the banner image is drawn cropped to the
    // rounded corners. Swapping the two would paint square corners.
    SectionWidget(
        visible = visible,
        title = study.name,
        onClick = { onAction(MainAction.OnGoStudySectionClicked) },
        content = {
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
            val context = LocalContext.current
            Column(
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                    .paint(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(context)
                                .data(study.bannerUrl)
                                .crossfade(true)
                                .build(),
                        ),
                        contentScale = ContentScale.Crop,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = study.header,
                    style = LocalAppThemeV3.typography.bodyAccentLarge,
                    color = LocalAppThemeV3.color.textBaseConstant,
                    modifier = Modifier
                        .testTagAsId("MainScreenStudySectionTitle")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .padding(top = 39.dp),
                )
                // Padding is applied before fillMaxWidth(0.6f), so the 60% is taken of the width
                // left inside the padding. For example, if the padding were 16dp on a 300dp
                // banner, the text would wrap at 0.6 × 268 = 160.8dp.
                Text(
                    text = study.description,
                    style = LocalAppThemeV3.typography.bodyRegularMedium,
                    color = LocalAppThemeV3.color.textBaseConstant,
                    modifier = Modifier
                        .testTagAsId("MainScreenStudySectionText")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .padding(top = 1.dp)
                        .fillMaxWidth(0.6f),
                )

                Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))

                // The button sends OnStudyClicked. The section title sends
                // OnGoStudySectionClicked, so they lead to separate actions.
                SmallButton(
                    text = stringResource(id = R.string.qazyna_3),
                    onClick = { onAction(MainAction.OnStudyClicked) },
                    modifier = Modifier
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .testTagAsId("MainScreenStudySectionButton"),
                )

                // This spacer sits inside the painted column, so the banner extends below the
                // button rather than ending at it.
                Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
            }
        },
    )
}

@Composable
private fun EventsSectionWidget(
    events: MainUiState.Section.Events,
    onAction: (MainAction) -> Unit,
    visible: Boolean,
) {
    // Only Loading and Content are handled here. Any other state renders nothing, so the whole
    // section, shimmer included, disappears.
    val state = events.state
    when (state) {
        is MainUiState.Section.SectionState.Loading -> HorizontalContentShimmerWidget(visible)
        is MainUiState.Section.SectionState.Content -> {
            // The title comes from a string resource, not from the events state.
            SectionWidget(
                visible = visible,
                title = stringResource(id = R.string.secret_promocodes),
                onClick = { onAction(MainAction.OnGoEventsSectionClicked) },
                content = {
                    val items = events.events
                    LazyRow(
                        modifier = Modifier
                            .testTagAsId("MainScreenEventsSectionLazyRow")
                            .fillMaxWidth(),
                        contentPadding = PaddingValues(
                            start = LocalAppThemeV3.spacing.brandSpace400,
                            end = LocalAppThemeV3.spacing.brandSpace400,
                            top = LocalAppThemeV3.spacing.brandSpace400,
                            bottom = 0.dp,
                        ),
                    ) {
                        // Only Event items get a widget. Any other item type leaves an empty slot
                        // in the row.
                        items(
                            items = items,
                        ) { item ->
                            when (item) {
                                is MainUiState.Section.Events.Event -> {
                                    // The clicked event's id is forwarded unchanged in
                                    // OnEventClicked.
                                    EventWidget(
                                        event = item,
                                        onClick = { id ->
                                            onAction(
                                                MainAction.OnEventClicked(id)
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            )
        }
        else -> {}
    }
}
