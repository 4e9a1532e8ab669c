/*
 * Renders the recipient details screen from one SharingRecipientDetailsUiState and reports user
 * gestures back through onAction as SharingRecipientDetailsAction values. The root composable
 * shows a shimmer skeleton while the tab list is empty and the tabbed content otherwise. It lays a
 * progress dialog over either while loading and shows snackbars driven by the state. The content
 * pairs a tab row with a horizontal pager whose page 0 lists invitations and page 1 lists donors,
 * and keeps a local selected-tab label in step with the pager in both directions. Each list has
 * pull to refresh, an empty state with a refresh button, and cards whose buttons emit accept,
 * reject or delete actions carrying the item id.
 */
package kz.talrevia.sharing.impl.recipient.presentation.feature.details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kz.talrevia.core.ui.compose.ext.shimmerEffect
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.core.ui.compose.widget.container.PullRefreshBox
import kz.talrevia.core.ui.compose.widget.legacy.button.LegacyPrimaryButton
import kz.talrevia.core.ui.compose.widget.legacy.button.LegacyTextButton
import kz.talrevia.core.ui.compose.widget.legacy.dialog.progress.LegacyProgressDialog
import kz.talrevia.core.ui.compose.widget.legacy.state.empty.LegacyEmptyState
import kz.talrevia.core.ui.compose.widget.legacy.tab.LegacyTabs
import kz.talrevia.core.ui.compose.widget.legacy.toolbar.LegacyToolbar
import kz.talrevia.core.ui.compose.widget.text.HtmlText
import kz.talrevia.core.ui.utils.ext.getDrawableResIdFromStringOrNull
import kz.talrevia.core.ui.utils.ext.camelToSnakeCase
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme
import kz.talrevia.sharing.impl.R
import kz.talrevia.sharing.impl.recipient.domain.model.SharingRecipientDonorDataModel
import kz.talrevia.sharing.impl.recipient.domain.model.SharingRecipientInvitationDataModel
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Pager page indexes. Each page is labelled by the tab at the same position in uiState.tabs, so
 * the tabs must come in this order: invitations first, donors second.
 */
private const val INVITATIONS_LIST_CONTENT_INDEX = 0
private const val DONOR_LIST_CONTENT_INDEX = 1

/**
 * Stateless root of the screen. Everything shown comes from uiState, and every button, back
 * gesture and refresh is turned into an action for the caller to handle.
 */
@Composable
fun SharingRecipientDetailsScreen(
    uiState: SharingRecipientDetailsUiState,
    onAction: (SharingRecipientDetailsAction) -> Unit,
) {
    // The system back gesture and the toolbar arrow both send OnBackPressed. Remembering the
    // lambda per onAction gives the handler the same instance across recompositions.
    BackHandler(
        onBack = remember(onAction) {
            {
                onAction(SharingRecipientDetailsAction.OnBackPressed)
            }
        },
    )
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    // Keyed on snackbarInfo. A new value restarts the effect, which cancels a snackbar still
    // showing from the previous one. Setting an equal value again shows nothing new, and null only
    // clears the effect.
    LaunchedEffect(uiState.snackbarInfo) {
        uiState.snackbarInfo?.let { snackbarInfo ->
            scaffoldState.snackbarHostState.showSnackbar(snackbarInfo.title, duration = SnackbarDuration.Short)
        }
    }
    Scaffold(
        modifier = Modifier.testTagAsId("SharingRecipientDetailsScreen"),
        topBar = {
            LegacyToolbar(
                toolbarModel = uiState.header,
                onClickBack = remember(onAction) {
                    {
                        onAction(SharingRecipientDetailsAction.OnBackPressed)
                    }
                },
            )
        },
        backgroundColor = LocalAppTheme.colors.colorFillLight,
    ) { paddings ->
        Box(modifier = Modifier.padding(paddings), contentAlignment = Alignment.TopStart) {
            // Drawn independently of the tab check, so the dialog can sit over the skeleton or
            // over the content.
            if (uiState.isLoading) {
                LegacyProgressDialog()
            }
            // An empty tab list is treated as data not yet received, so the skeleton replaces the
            // content even when isLoading is false.
            if (uiState.tabs.isEmpty()) {
                SharingRecipientDetailsLoading(Modifier.testTagAsId("SharingRecipientDetailsScreenLoading"))
            } else {
                SharingRecipientDetailsContent(uiState = uiState, onAction = onAction)
            }
            // Declared last in the Box so it draws above the content, pinned to the top centre
            // instead of the Scaffold's bottom slot.
            SnackbarHost(
                hostState = scaffoldState.snackbarHostState,
                modifier = Modifier.align(Alignment.TopCenter),
                snackbar = { snackbarData: SnackbarData ->
                    Snackbar(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        backgroundColor = LocalAppTheme.colors.colorBrief,
                    ) {
                        // Prefers the title in the current state over the message captured when
                        // the snackbar was queued, and falls back to that message once
                        // snackbarInfo becomes null.
                        Text(text = uiState.snackbarInfo?.title ?: snackbarData.message)
                    }
                },
            )
        }
    }
}

@Composable
private fun SharingRecipientDetailsLoading(modifier: Modifier = Modifier) {
    // Two equal-weight placeholders split the width. For a 360dp-wide area that is (360 − 2×16
    // padding − 16 gap) / 2 = 148dp each, both filling the height.
    Row(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            Modifier
                .fillMaxHeight()
                .weight(1f)
                .clip(RoundedCornerShape(6.dp))
                .shimmerEffect(),
        )
        Box(
            Modifier
                .fillMaxHeight()
                .weight(1f)
                .clip(RoundedCornerShape(6.dp))
                .shimmerEffect(),
        )
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun SharingRecipientDetailsContent(
    modifier: Modifier = Modifier,
    uiState: SharingRecipientDetailsUiState,
    onAction: (SharingRecipientDetailsAction) -> Unit,
) {
    // Shown only with a non-empty tab list. The tab row and the pager share horizontalPagerState
    // and selectedTabName, and either side can change the selection.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val context = LocalContext.current
        // Starts on page 0, the invitations list. The pager state survives changes to the tabs,
        // while the selected label is re-derived from it.
        val horizontalPagerState: PagerState = rememberPagerState()
        // Keyed on the tabs, so new tab labels reset it to the label of the page the pager shows.
        // Between those resets, a tab click or a page change writes it. The orEmpty covers an empty
        // list, although this composable is only reached when the tabs are non-empty.
        val selectedTabName: MutableState<String> = remember(uiState.tabs) {
            // With tabs ["A", "B"] and the pager on page 1 this gives "B". If the pager were past
            // the end, it falls back to "A".
            mutableStateOf(uiState.tabs.elementAtOrNull(horizontalPagerState.currentPage) ?: uiState.tabs.firstOrNull().orEmpty())
        }
        val coroutineScope: CoroutineScope = rememberCoroutineScope()
        // Resolves the icon name from the state to a drawable id once per iconEmptyList value. An
        // unknown name yields null, and the empty states then show no icon. Both lists share this
        // icon.
        val emptyIconResId: MutableState<Int?> = remember(uiState.iconEmptyList) {
            mutableStateOf(context.getDrawableResIdFromStringOrNull(uiState.iconEmptyList.orEmpty().camelToSnakeCase()))
        }
        LegacyTabs(
            tabs = uiState.tabs,
            selectedTab = selectedTabName.value,
            onClickTab = { tabName: String ->
                coroutineScope.launch {
                    // indexOf returns −1 for an unknown label and the first match for duplicate
                    // labels. Only indexes 0 and 1 move the pager; anything else is ignored.
                    when (val page = uiState.tabs.indexOf(tabName)) {
                        INVITATIONS_LIST_CONTENT_INDEX, DONOR_LIST_CONTENT_INDEX -> {
                            // Jumps without animation. The label is written after the jump; the
                            // page collector below writes the same label, so the two writes agree.
                            horizontalPagerState.scrollToPage(page)
                            selectedTabName.value = tabName
                        }
                    }
                }
            },
            modifier = Modifier.testTagAsId("SharingRecipientDetailsScreenTabs"),
        )
        // One page per tab. The when below has no else branch, so a third or later tab gets a
        // blank page.
        HorizontalPager(
            count = uiState.tabs.size,
            modifier = Modifier.testTagAsId("SharingRecipientDetailsScreenHorizontalPager"),
            state = horizontalPagerState,
        ) { page: Int ->
            when (page) {
                // Null labels become empty strings here, and an empty accept or reject label hides
                // that button on every card.
                INVITATIONS_LIST_CONTENT_INDEX -> InvitationsListContent(
                    items = uiState.invitations,
                    isRefreshing = uiState.isRefreshing,
                    emptyStateTitle = uiState.invitationsEmptyText.orEmpty(),
                    emptyIconPainter = emptyIconResId.value?.let { painterResource(it) },
                    rejectButtonText = uiState.rejectButton.orEmpty(),
                    acceptButtonText = uiState.acceptButton.orEmpty(),
                    onAction = onAction,
                )
                // Receives the same refresh flag and empty icon as the invitations page. Only the
                // items, texts and button label differ.
                DONOR_LIST_CONTENT_INDEX -> DonorListContent(
                    items = uiState.donors,
                    isRefreshing = uiState.isRefreshing,
                    deleteButtonText = uiState.deleteButton.orEmpty(),
                    emptyStateTitle = uiState.donorsEmptyText.orEmpty(),
                    emptyIconPainter = emptyIconResId.value?.let { painterResource(it) },
                    onAction = onAction,
                )
            }
        }
        // Keeps the selected tab in sync with the page shown by the pager.
        LaunchedEffect(horizontalPagerState, uiState.tabs) {
            // Restarted when the tabs change, so it always reads the current labels. The flow emits
            // the current page on start and then only when the page actually changes, so the
            // selected tab follows swipes as well as clicks. A page outside 0..1 or past the current
            // tabs skips the assignment and keeps the previous selection.
            snapshotFlow { horizontalPagerState.currentPage }
                .distinctUntilChanged()
                .collect { page: Int ->
                    selectedTabName.value = when (page) {
                        // getOrNull protects against a page index that the current tab list is too
                        // short to label, leaving the selection unchanged.
                        INVITATIONS_LIST_CONTENT_INDEX, DONOR_LIST_CONTENT_INDEX -> uiState.tabs.getOrNull(page) ?: return@collect
                        else -> return@collect
                    }
                }
        }
    }
}

/**
 * Invitations page. A pull gesture and the empty-state button both send OnRefreshPage, and the
 * spinner follows isRefreshing from the state rather than local state.
 */
@Composable
private fun InvitationsListContent(
    items: List<SharingRecipientInvitationDataModel>,
    emptyStateTitle: String,
    emptyIconPainter: Painter?,
    rejectButtonText: String,
    acceptButtonText: String,
    isRefreshing: Boolean,
    onAction: (SharingRecipientDetailsAction) -> Unit,
) {
    PullRefreshBox(
        modifier = Modifier.testTagAsId("SharingRecipientDetailsScreenInvitationsPullRefresh"),
        isRefreshing = isRefreshing,
        onRefresh = remember(onAction) {
            {
                onAction(SharingRecipientDetailsAction.OnRefreshPage)
            }
        },
    ) {
        // The empty state sits inside the refresh box, so an empty list can still be pulled to
        // refresh.
        if (items.isEmpty()) {
            LegacyEmptyState(
                title = emptyStateTitle,
                description = stringResource(R.string.for_get_actual_data_refresh_page),
                icon = emptyIconPainter,
                buttonText = stringResource(R.string.refresh_page),
                onClickButton = remember(onAction) {
                    {
                        onAction(SharingRecipientDetailsAction.OnRefreshPage)
                    }
                },
                modifier = Modifier
                    .testTagAsId("SharingRecipientDetailsScreenInvitationsEmpty")
                    .fillMaxSize(),
            )
        } else {
            LazyColumn(
                modifier = Modifier
                    .testTagAsId("SharingRecipientDetailsScreenInvitationsLazyColumn")
                    .fillMaxSize(),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Items are keyed by id, so each card's state follows its invitation when the list
                // reorders. Ids must be unique within the list, because LazyColumn rejects
                // duplicate keys.
                items(
                    items = items,
                    key = { it.id },
                    itemContent = { invitation: SharingRecipientInvitationDataModel ->
                        InvitationCardItem(
                            modifier = Modifier
                                .testTagAsId("SharingRecipientDetailsScreenInvitationCardItem")
                                .fillMaxWidth(),
                            model = invitation,
                            rejectButtonText = rejectButtonText,
                            acceptButtonText = acceptButtonText,
                            onAction = onAction,
                        )
                    },
                )
            }
        }
    }
}

/**
 * One invitation card: an HTML title above an optional reject and accept button pair.
 */
@Composable
private fun InvitationCardItem(
    modifier: Modifier = Modifier,
    model: SharingRecipientInvitationDataModel,
    rejectButtonText: String,
    acceptButtonText: String,
    onAction: (SharingRecipientDetailsAction) -> Unit,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        backgroundColor = LegacyAppTheme.legacyColors.colorGrayLightSecond,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            HtmlText(
                modifier = Modifier.testTagAsId("SharingRecipientDetailsScreenInvitationTitle"),
                text = model.title.orEmpty(),
                style = LegacyAppTheme.legacyTypographies.talreviaProMedium.copy(fontSize = 20.sp),
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // With both labels present each button gets weight 1 and half the row minus the
                // 16dp gap. With one label, that button fills the row.
                if (rejectButtonText.isNotEmpty()) {
                    LegacyTextButton(
                        text = rejectButtonText,
                        onClick = remember(onAction, model) {
                            {
                                // The remembered lambda is keyed on model as well, so a card
                                // reused for another invitation sends the new id rather than a
                                // stale one.
                                onAction(SharingRecipientDetailsAction.OnRejectInvitation(model.id))
                            }
                        },
                        modifier = Modifier
                            .testTagAsId("SharingRecipientDetailsScreenInvitationRejectButton")
                            .weight(1f),
                    )
                }
                if (acceptButtonText.isNotEmpty()) {
                    LegacyPrimaryButton(
                        text = acceptButtonText,
                        onClick = remember(onAction, model) {
                            {
                                onAction(SharingRecipientDetailsAction.OnAcceptInvitation(model.id))
                            }
                        },
                        modifier = Modifier
                            .testTagAsId("SharingRecipientDetailsScreenInvitationAcceptButton")
                            .weight(1f),
                    )
                }
            }
        }
    }
}

/**
 * Donors page. It mirrors the invitations page, with the same refresh wiring, empty state and
 * padding, but renders donor cards with a single delete button.
 */
@Composable
private fun DonorListContent(
    items: List<SharingRecipientDonorDataModel>,
    emptyStateTitle: String,
    emptyIconPainter: Painter?,
    isRefreshing: Boolean,
    deleteButtonText: String,
    onAction: (SharingRecipientDetailsAction) -> Unit,
) {
    PullRefreshBox(
        modifier = Modifier.testTagAsId("SharingRecipientDetailsScreenDonorsPullRefresh"),
        isRefreshing = isRefreshing,
        onRefresh = remember(onAction) {
            {
                onAction(SharingRecipientDetailsAction.OnRefreshPage)
            }
        },
    ) {
        if (items.isEmpty()) {
            LegacyEmptyState(
                title = emptyStateTitle,
                description = stringResource(R.string.for_get_actual_data_refresh_page),
                icon = emptyIconPainter,
                buttonText = stringResource(R.string.refresh_page),
                onClickButton = remember(onAction) {
                    {
                        onAction(SharingRecipientDetailsAction.OnRefreshPage)
                    }
                },
                modifier = Modifier
                    .testTagAsId("SharingRecipientDetailsScreenDonorsEmpty")
                    .fillMaxSize(),
            )
        } else {
            LazyColumn(
                modifier = Modifier
                    .testTagAsId("SharingRecipientDetailsScreenDonorsLazyColumn")
                    .fillMaxSize(),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Keyed by donor id under the same uniqueness rule as the invitations list.
                items(
                    items = items,
                    key = { it.id },
                    itemContent = { donor: SharingRecipientDonorDataModel ->
                        DonorCardItem(
                            modifier = Modifier
                                .testTagAsId("SharingRecipientDetailsScreenDonorCardItem")
                                .fillMaxWidth(),
                            model = donor,
                            textButton = deleteButtonText,
                            onAction = onAction,
                        )
                    },
                )
            }
        }
    }
}

/**
 * One donor card: an HTML title and, when a label is given, a text button sized to its content
 * that asks to delete this donor.
 */
@Composable
private fun DonorCardItem(
    modifier: Modifier = Modifier,
    model: SharingRecipientDonorDataModel,
    textButton: String,
    onAction: (SharingRecipientDetailsAction) -> Unit,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        backgroundColor = LegacyAppTheme.legacyColors.colorGrayLightSecond,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            HtmlText(
                modifier = Modifier.testTagAsId("SharingRecipientDetailsScreenDonorTitle"),
                text = model.title.orEmpty(),
                style = LegacyAppTheme.legacyTypographies.talreviaProMedium.copy(fontSize = 20.sp),
            )
            // An empty or missing delete label hides the button on every donor card.
            if (textButton.isNotEmpty()) {
                LegacyTextButton(
                    text = textButton,
                    onClick = remember(onAction, model) {
                        {
                            onAction(SharingRecipientDetailsAction.OnDeleteDonor(model.id))
                        }
                    },
                    modifier = Modifier.testTagAsId("SharingRecipientDetailsScreenDonorButton"),
                )
            }
        }
    }
}

/**
 * Supplies only two tab labels, so the preview takes the content path rather than the skeleton.
 * Every other field keeps its default.
 */
@Preview
@Composable
private fun SharingRecipientDetailsScreenPreview() {
    AppTheme {
        SharingRecipientDetailsScreen(
            uiState = SharingRecipientDetailsUiState(
                tabs = ImmutableList(listOf("Сообщения (1)", "Доноры (1)")),
            ),
            onAction = {},
        )
    }
}
