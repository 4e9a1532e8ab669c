/*
 * Renders the detail screen as a Scaffold with a toolbar and one LazyColumn, driven entirely by a
 * DetailUiState, and reports user intent through a single onAction callback. DetailScreen picks
 * the loading branch or the content branch. Content then fills the list with one large item
 * holding the banner, step counter, progress, events and how-it-works text, followed by the
 * history section as a title item plus one lazy item per entry. Both the system back gesture and
 * the toolbar back arrow end up as DetailAction.OnBackPressed, so the screen never navigates by
 * itself. The private composables only read their arguments and theme values from LocalAppTheme
 * and keep no state.
 */
package kz.talrevia.alga.feature.detail.presentation

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kz.talrevia.alga.R
import kz.talrevia.alga.feature.banner.presentation.AlgaProgress
import kz.talrevia.alga.feature.detail.domain.models.HistoryItem
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.core.ui.compose.utils.ImmutableList
import kz.talrevia.core.ui.compose.widget.Toolbar
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme

/**
 * Holds no state of its own, so nothing on screen changes unless whoever owns DetailUiState reacts
 * to the actions sent through onAction.
 */
@OptIn(UiComponent::class)
@Composable
internal fun DetailScreen(
    uiState: DetailUiState,
    onAction: (DetailAction) -> Unit
) {

    // The owner is nullable, so the toolbar's back arrow does nothing when no dispatcher owner is
    // provided in the composition.
    val localOnBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current

    // While this screen is composed, the handler is enabled and consumes every back press, so the
    // default back behaviour does not run and leaving depends on whoever handles OnBackPressed.
    BackHandler {
        onAction(DetailAction.OnBackPressed)
    }

    Scaffold(
        topBar = {
            Toolbar(
                title = uiState.header,
                // routed through the dispatcher so the BackHandler above receives it
                backAction = { localOnBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() },
                actions = {
                    IconButton(
                        onClick = {
                            onAction(DetailAction.OpenVideo)
                        }
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.open_video),
                            contentDescription = "",
                            tint = LocalAppTheme.colors.colorText
                        )
                    }
                }
            )
        },
        backgroundColor = LocalAppTheme.colors.colorFillLight,
        content = {

            LazyColumn(
                modifier = Modifier
                    .padding(it)
            ) {
                // The loading flag takes priority: while it is true, none of the other state
                // fields are shown, even if they are already filled.
                when {
                    uiState.isLoading -> {
                        ShimmerWidget()
                    }

                    else -> {
                        Content(uiState)
                    }
                }
            }
        }
    )
}

/**
 * Puts all the top sections into a single lazy item, so they compose and scroll as one block;
 * history rows are added after it as separate items.
 */
@UiComponent
private fun LazyListScope.Content(uiState: DetailUiState) {
    item {
        // The banner is optional; when it is null, the step counter becomes the first thing in the
        // list.
        uiState
            .banner
            ?.let {
                InfoWidget(text = it.text, iconUrl = it.iconUrl)
            }

        Counter(
            todaySteps = uiState.todaySteps,
            totalSteps = uiState.totalSteps,
            title = uiState.title
        )

        // The progress block is drawn only when info is non-null; otherwise the events follow the
        // counter directly.
        uiState.info?.let {
            AlgaProgress(
                percent = it.percent,
                title = it.title,
                message = it.message,
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 24.dp
                    )
            )
        }

        // A spacer goes between events but not after the last one, so two events give event, 8dp
        // spacer, event. An empty list draws nothing here.
        uiState.events.forEachIndexed { index, item ->
            EventWidget(title = item.title, subTitle = item.subTitle)
            if (index != uiState.events.lastIndex) {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }

        // These two fixed 16dp gaps frame HowItWorks whether or not any events were shown.
        Spacer(modifier = Modifier.height(16.dp))
        HowItWorks(
            title = uiState.howItWorksTitle,
            contents = uiState.howItWorksContent
        )
        Spacer(modifier = Modifier.height(16.dp))
    }

    // A null history drops the whole section, title included; otherwise its items are appended at
    // list level after the single top item.
    uiState.history?.let {
        HistoryWidget(list = it.items, title = it.title, message = it.message)
    }
}

@UiComponent
private fun LazyListScope.ShimmerWidget() {
    item {
        Column { }
    }
}

/**
 * The image at iconUrl is loaded asynchronously with a crossfade and painted behind the text,
 * cropped to fit. Because paint comes before padding in the chain, the picture also covers the
 * padded area, and the text height decides how much of it shows.
 */
@Composable
private fun InfoWidget(text: String, iconUrl: String) {

    val currentTypographies = LocalAppTheme.typographies

    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .paint(
                painter = rememberAsyncImagePainter(
                    ImageRequest
                        .Builder(LocalContext.current)
                        .data(iconUrl)
                        .crossfade(true)
                        .build()
                ),
                contentScale = ContentScale.Crop
            )
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        color = LocalAppTheme.colors.colorTextLight,
        style = currentTypographies.smallRegular
    )

}

@UiComponent
@Composable
private fun Counter(
    todaySteps: String,
    totalSteps: String,
    title: String,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(LocalAppTheme.colors.colorFillSecondary)
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    horizontal = LocalAppTheme.spacing.paddingL,
                    vertical = LocalAppTheme.spacing.paddingM
                ),
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.heading1Medium
        )

        Text(
            text = buildAnnotatedString {
                // Only todaySteps gets the magenta 64sp span, and totalSteps falls back to the
                // Text's 34sp tertiary colour. Since append adds no separator, a value such as
                // "0/5 " must carry its own trailing space to keep the two parts apart.
                withStyle(style = SpanStyle(
                    color = LocalAppTheme.colors.magenta6,
                    fontSize = 64.sp
                )) {
                    append(todaySteps)
                }
                append(totalSteps)
            },
            modifier = Modifier
                .padding(horizontal = 16.dp),
            color = LocalAppTheme.colors.colorTextTertiary,
            fontSize = 34.sp,
            style = LocalAppTheme.typographies.brandH1
        )

        Spacer(modifier = Modifier.height(8.dp))
    }
}

@UiComponent
@Composable
private fun EventWidget(title: String, subTitle: String) {
    // The first padding insets the card 16dp from the screen edges before the rounded background
    // is drawn. The second padding is the inner spacing inside that background.
    Column(
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(
                LocalAppTheme.colors.colorFill,
                RoundedCornerShape(4.dp)
            )
            .padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = LocalAppTheme.spacing.paddingM
            )
    ) {
        Text(
            text = title,
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.mediumRegular
        )
        Text(
            text = subTitle,
            color = LocalAppTheme.colors.colorTextTertiary,
            style = LocalAppTheme.typographies.smallRegular
        )
    }
}

@UiComponent
@Composable
private fun HowItWorks(
    title: String,
    contents: List<String>
) {
    Column(
        modifier = Modifier
            .padding(horizontal = LocalAppTheme.spacing.paddingL)
    ){

        Text(
            text = title,
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.mediumMedium
        )

        Spacer(modifier = Modifier.height(12.dp))

        // This column adds paddingL again inside the outer paddingL, so the bullets sit one extra
        // paddingL further in than the title.
        Column(
            modifier = Modifier
                .padding(horizontal = LocalAppTheme.spacing.paddingL)
        ) {
            // Each entry is prefixed with a bullet and two spaces, and gets a paddingM gap after
            // it, including the last one. With an empty list, only the title and the 12dp gap
            // remain.
            contents.forEach {
                Text(
                    text = "\u2022  $it",
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = LocalAppTheme.colors.colorTextTertiary,
                    style = LocalAppTheme.typographies.smallRegular
                )
                Spacer(modifier = Modifier.height(LocalAppTheme.spacing.paddingM))
            }
        }

    }

}

@UiComponent
private fun LazyListScope.HistoryWidget(list: ImmutableList<HistoryItem>, title: String, message: String?) {
    // The title item is always emitted, even when there are no rows below it.
    item {
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    horizontal = LocalAppTheme.spacing.paddingL,
                    vertical = LocalAppTheme.spacing.paddingM
                ),
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.heading1Medium
        )
    }

    when {
        // The empty-state text appears only when the list is empty and a message exists. An empty
        // list with a null message falls to else, where items over nothing adds no rows, leaving
        // just the title.
        list.isEmpty() && message != null ->
            item {
                HistoryEmpty(message)
            }

        else ->
            items(list) {
                // Each history entry becomes its own lazy item, so entries are composed only as
                // they scroll into view.
                HistoryItemWidget(it)
            }

    }


}

@UiComponent
@Composable
private fun HistoryEmpty(message: String) {
    // The top 20dp and the vertical 24dp paddings stack, leaving 44dp above the message and 24dp
    // below it.
    Text(
        text = message,
        modifier = Modifier
            .padding(top = 20.dp)
            .padding(
                horizontal = 16.dp,
                vertical = 24.dp
            )
            .fillMaxWidth(),
        color = LocalAppTheme.colors.colorTextTertiary,
        textAlign = TextAlign.Center,
        style = LocalAppTheme.typographies.mediumRegular
    )
}

@UiComponent
@Composable
private fun HistoryItemWidget(item: HistoryItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = LocalAppTheme.spacing.paddingM
            )
    ) {
        Image(
            painter = painterResource(
                id = when {
                    // The win flag picks the icon here and, further down, the resource colour, so
                    // a winning entry shows a checkmark with green text.
                    item.win -> R.drawable.checkmark_circle
                    else -> R.drawable.clear_circle
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .background(
                    LocalAppTheme.colors.colorFill,
                    RoundedCornerShape(
                        LocalAppTheme.borderRadius.borderRadiusM
                    )
                )
                .padding(12.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives this column all the width left after the icon, both 16dp spacers and
        // the right column. The resource and date column therefore hugs its content at the right
        // edge, and long titles wrap instead of pushing it out.
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            Text(
                text = item.title,
                color = LocalAppTheme.colors.colorText,
                style = LocalAppTheme.typographies.mediumRegular
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = item.subTitle,
                color = LocalAppTheme.colors.colorTextTertiary,
                style = LocalAppTheme.typographies.smallRegular
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = item.resource,
                color =  when {
                    // Only winning entries colour the resource green; all others use the regular
                    // text colour.
                    item.win -> LocalAppTheme.colors.green7
                    else -> LocalAppTheme.colors.colorText
                },
                style = LocalAppTheme.typographies.mediumRegular
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = item.date,
                color = LocalAppTheme.colors.colorTextTertiary,
                style = LocalAppTheme.typographies.smallRegular
            )
        }
    }
}


@Composable
@UiComponent
@Preview(showBackground = true)
private fun DetailScreenPreview() {
    AppTheme {
        // Fields not passed here rely on DetailUiState's defaults. With two events, the preview
        // shows a single 8dp spacer between them.
        DetailScreen(
            uiState = DetailUiState(
                todaySteps = "0/5 ",
                totalSteps = "шага",
                title = "Заголовок",
                events = ImmutableList(
                    listOf(
                        DetailUiState.Event(
                            title = "Событие 1",
                            subTitle = "Статус"
                        ),
                        DetailUiState.Event(
                            title = "Событие 2",
                            subTitle = "Статус"
                        )
                    )
                ),
            ),
            onAction = {}
        )
    }
}
