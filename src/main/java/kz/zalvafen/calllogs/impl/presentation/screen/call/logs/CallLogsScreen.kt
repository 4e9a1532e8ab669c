/*
 * Renders the call-recordings screen: a search toolbar, quick-filter chips, a paged list of
 * recordings or contacts, and a collapsed player around them. CallLogsScreen collects the paging
 * flow from the UI state, resolves a PlayerController from a Koin scope, checks the contacts
 * permission once, and hands everything to CollapsedPlayerScaffold. Content picks which loading,
 * error or empty state to show. It then shows either the contacts list or RecordsWidget, which
 * streams paged items directly or filters the pages already loaded. User events go up as
 * CallLogsAction values through onAction. Locally the composables only remember focus, icons and
 * the border animation.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package kz.zalvafen.calllogs.impl.presentation.screen.call.logs

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PauseCircle
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.PauseCircle
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import kz.zalvafen.calllogs.impl.R
import kz.zalvafen.calllogs.impl.domain.model.Record
import kz.zalvafen.calllogs.impl.presentation.model.RecordFilter
import kz.zalvafen.calllogs.impl.presentation.screen.player.collapsed.CollapsedPlayerScaffold
import kz.zalvafen.calllogs.impl.presentation.screen.player.collapsed.PlayerController
import kz.zalvafen.calllogs.impl.presentation.screen.player.collapsed.rememberFormattedNumber
import kz.zalvafen.calllogs.impl.presentation.utils.ContactsUtils
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipsGroup
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.LoadingStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.search.SearchField
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.utils.ext.paging.state
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3
import org.koin.compose.getKoin
import org.koin.compose.koinInject
import org.koin.core.qualifier.TypeQualifier

/**
 * Entry composable for the screen. The permission state and snackbar host are created and
 * remembered here when the caller passes none, so callers can supply their own.
 */
@Composable
fun CallLogsScreen(
    uiState: CallLogsUiState,
    onAction: (CallLogsAction) -> Unit,
    contactsPermissionState: PermissionState = rememberPermissionState(Manifest.permission.READ_CONTACTS),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    val context = LocalContext.current
    val records = uiState.paging.collectAsLazyPagingItems()

    // The player controller lives in the Koin scope tied to CallLogsViewModel
    val koin = getKoin()
    // The view model's class name serves as the scope id. getScopeOrNull runs first, so later
    // recompositions reuse the existing scope; createScope is reached only when no scope with that
    // id exists yet.
    val scopeId = CallLogsViewModel::class.java.name
    val scope = koin.getScopeOrNull(scopeId) ?: koin.createScope(scopeId, TypeQualifier(CallLogsViewModel::class))
    // Resolved from that scope rather than the root, so the controller passed to the player is the
    // instance bound to that scope.
    val playerController = koinInject<PlayerController>(scope = scope)

    val query = uiState.searchText
    // Filters only the pages already loaded into the snapshot, so records in pages not yet fetched
    // never match. A null or empty query keeps everything, since contains("") is true. The result
    // is recomputed when the query or the loaded snapshot changes.
    val filteredRecordItems =
        remember(query, records.itemSnapshotList) {
            records.itemSnapshotList.items.filter { item ->
                item.displayName.contains(query.orEmpty(), ignoreCase = true)
            }
        }

    // Keyed on Unit, so this runs once when the screen enters composition; a later change in
    // permission status does not rerun it.
    LaunchedEffect(Unit) {
        when {
            // With the permission granted, contacts are read inside the effect's coroutine and
            // sent up in a single action.
            contactsPermissionState.status.isGranted -> {
                val contacts = ContactsUtils.getContacts(context)
                onAction(CallLogsAction.OnContactsRequested(contacts))
            }

            // In Accompanist, shouldShowRationale is true after an earlier denial, so the screen
            // reports the denial instead of asking again.
            contactsPermissionState.status.shouldShowRationale -> {
                onAction(CallLogsAction.OnContactsDenied)
            }

            else -> {
                // Covers a permission never requested and one permanently denied, since
                // shouldShowRationale is false in both; the view model is asked to show the
                // request sheet.
                onAction(CallLogsAction.OnShowContactRequestBottomSheet)
            }
        }
    }

    // Intercepts system back while this screen is composed, so closing goes through the action
    // instead of the default back behaviour.
    BackHandler { onAction(CallLogsAction.OnCloseScreenClicked) }

    CollapsedPlayerScaffold(
        record = uiState.selectedRecord,
        playerController = playerController,
        topBar = {
            SearchToolbar(
                isSearch = uiState.isSearch,
                searchText = uiState.searchText,
                placeholderText = stringResource(R.string.search_placeholder),
                title = stringResource(R.string.calllogs_title),
                onSearchTextChanged = {
                    onAction(CallLogsAction.OnSearchTextChanged(it))
                },
                onSearchCloseClicked = {
                    onAction(CallLogsAction.OnSearchCloseClicked)
                },
                onSearchOpenClicked = {
                    onAction(CallLogsAction.OnSearchOpenClicked)
                },
                showFilter = true,
                filterSelected = uiState.selectedFilter !is RecordFilter.NotSelected,
                onFilterClicked = {
                    onAction(CallLogsAction.OnFilterClicked)
                },
            )
        },
        content = {
            val paddings: PaddingValues = this
            Box(
                modifier =
                    Modifier
                        .padding(paddings)
                        .testTagAsId("CallLogsScreenLCEStateWidget"),
                contentAlignment = Alignment.TopStart,
            ) {
                // This outer widget gates on the screen-level lceState; the inner one in Content
                // gates on the paging state, so both must reach content before the list appears.
                LCEStateWidget(
                    state = uiState.lceState,
                ) {
                    Content(
                        state = uiState,
                        onAction = onAction,
                        filteredRecordItems = immutableListOf(filteredRecordItems),
                        lazyRecordItems = records,
                    )
                }
            }
        },
        onSwipedDown = { onAction(CallLogsAction.OnPlayerClosed) },
        onTranscriptClick = { onAction(CallLogsAction.OnTranscriptClicked) },
        snackbarHostState = snackbarHostState,
        transcript = stringResource(R.string.transcription_button),
        modifier = Modifier.testTagAsId("CallLogsScreenScaffold"),
    )
}

/**
 * Chooses the state for the inner LCE widget, then shows the chips above either the contacts or
 * the records list.
 */
@Composable
private fun Content(
    state: CallLogsUiState,
    onAction: (CallLogsAction) -> Unit,
    filteredRecordItems: ImmutableList<Record>,
    lazyRecordItems: LazyPagingItems<Record>,
) {
    // Starts from the paging state, built by the state extension with emptyState as its fallback.
    // Local records are a special case: when they are used, the filtered list is empty and
    // contacts are hidden, emptyState is forced. Example: local records with query "xyz" matching
    // none of the loaded items show the empty state even though pages loaded. For remote records
    // the filtered list is ignored here.
    val lceState =
        lazyRecordItems.state(state.emptyState).let {
            if (!state.isRemoteRecords &&
                filteredRecordItems.isEmpty() &&
                !state.showContacts
            ) {
                state.emptyState
            } else {
                it
            }
        }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Chips render above the LCE widget, so they stay visible in the loading, error and empty
        // states.
        QuickFilters(state = state, onAction = onAction)

        // A button carrying a non-blank action string is forwarded to the view model. A null, ""
        // or "   " action instead retries the failed paging load.
        LCEStateWidget(
            state = lceState,
            onButtonClick = { action ->
                if (!action.action.isNullOrBlank()) {
                    onAction(CallLogsAction.OnButtonActionClicked(action))
                } else {
                    lazyRecordItems.retry()
                }
            },
        ) {
            // When contacts are shown they replace the records list entirely; both branches use
            // the same LazyColumn test tag.
            if (state.showContacts) {
                ContactsWidget(state, onAction)
            } else {
                RecordsWidget(
                    state = state,
                    onAction = onAction,
                    recordItems = lazyRecordItems,
                )
            }
        }
    }
}

/**
 * Lists the contacts from searchContacts through the contactsItemsContent extension on the lazy
 * list scope.
 */
@Composable
private fun ContactsWidget(
    state: CallLogsUiState,
    onAction: (CallLogsAction) -> Unit,
) {
    LazyColumn(modifier = Modifier.testTagAsId("CallLogsScreenLazyColumn")) {
        contactsItemsContent(state.searchContacts, onAction)
    }
}

/**
 * Builds the records list in one of two modes and appends a loading footer while the next page is
 * fetched.
 */
@Composable
private fun RecordsWidget(
    state: CallLogsUiState,
    onAction: (CallLogsAction) -> Unit,
    recordItems: LazyPagingItems<Record>,
) {
    LazyColumn(modifier = Modifier.testTagAsId("CallLogsScreenLazyColumn")) {
        // Remote records with no contact selected are streamed straight from paging, so scrolling
        // triggers further page loads. Keys are record ids, which must be unique across loaded
        // pages because LazyColumn rejects duplicate keys. Null placeholders render nothing.
        if (state.isRemoteRecords && state.selectedContact == null) {
            items(
                items = recordItems,
                key = { it.id },
            ) { record ->
                record?.let {
                    RecordWidget(
                        record = it,
                        onClick = { onAction(CallLogsAction.OnItemClicked(it)) },
                        onMenuClick = { onAction(CallLogsAction.OnItemMenuClicked(it)) },
                        isSelected =
                            state.selectedRecord?.id == it.id,
                        isPlaying = state.isPlaying,
                        type = state.operatorType,
                    )
                }
            }
        } else {
            // Filters only the pages already loaded, by displayName against searchText, in the
            // same way as CallLogsScreen. It is not remembered, so it is recomputed whenever this
            // list content recomposes.
            val filteredRecordItems =
                recordItems.itemSnapshotList.items.filter { recordItem ->
                    recordItem.displayName.contains(state.searchText.orEmpty(), ignoreCase = true)
                }

            recordsItemsContent(filteredRecordItems, state, onAction)
        }
        // Checked after either branch, so the footer spinner appears in both modes while paging
        // appends the next page.
        if (recordItems.loadState.append is LoadState.Loading) {
            item { LoadingItemWidget() }
        }
    }
}

/**
 * Centered spinner used as the list footer during append loads; sizes and color come from the
 * current V3 theme.
 */
@Composable
private fun LoadingItemWidget() {
    Box(
        modifier =
            Modifier
                .testTagAsId("LoadingItem")
                .fillMaxSize()
                .padding(LocalAppThemeV3.current.spacing.brandSpace300),
        contentAlignment = Alignment.Center,
    ) {
        LoadingStateWidget(
            modifier = Modifier.size(LocalAppThemeV3.current.sizing.brandSize1200),
            size = LocalAppThemeV3.current.sizing.brandSize600,
            color = LocalAppThemeV3.current.color.iconBaseDefault,
            strokeWidth = 2.dp,
        )
    }
}

@Composable
private fun QuickFilters(
    state: CallLogsUiState,
    onAction: (CallLogsAction) -> Unit,
) {
    // Nothing renders when there are no chips, so no empty scrollable row or its padding takes
    // space.
    if (state.chips.isNotEmpty()) {
        ChipsGroup(
            modifier =
                Modifier
                    .testTagAsId("CallLogsScreenChipsGroup")
                    .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400)
                    .padding(
                        top = LocalAppThemeV3.current.spacing.brandSpace200,
                        bottom = LocalAppThemeV3.current.spacing.brandSpace400,
                    ),
            isScrollable = true,
            content = {
            state.chips.forEach { chip ->
                ChipWidget(
                    name = (chip.value as? ResourceText.Res)?.id?.let { stringResource(it) }.orEmpty(),
                    selected = state.selectedChip == chip,
                    onClick = { onAction(CallLogsAction.OnChipClicked(chip)) },
                    modifier = Modifier.testTagAsId("CallLogsChipWidgetValue_${chip.name}"),
                )
            }
        })
    }
}

/**
 * Draws one recording row. The leading play or pause icon depends on the operator, a selected row
 * gets an animated accent border, and the trailing menu icon has its own click.
 */
@Composable
internal fun RecordWidget(
    record: Record,
    onClick: () -> Unit,
    onMenuClick: () -> Unit,
    isSelected: Boolean,
    isPlaying: Boolean,
    type: OperatorType = OperatorType.Tele2,
) {
    val icon =
        remember(type, isPlaying, isSelected) {
            // The when is used as a value with no else, so it covers every OperatorType: Tele2
            // gets filled icons and Talrevia outlined ones. Pause shows only when the row is both
            // selected and playing.
            when (type) {
                OperatorType.Tele2 -> {
                    if (isPlaying && isSelected) Icons.Default.PauseCircle else Icons.Default.PlayCircle
                }
                OperatorType.Talrevia -> {
                    if (isPlaying && isSelected) Icons.Outlined.PauseCircle else Icons.Outlined.PlayCircle
                }
            }
        }

    val borderShape = RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius300)
    // The border animates between the accent color and the base background color, so deselecting
    // fades the accent out instead of removing the border.
    val borderColorAnimated by animateColorAsState(
        targetValue =
            if (isSelected) {
                LocalAppThemeV3.current.color.borderAccentDefault
            } else {
                LocalAppThemeV3.current.color.backgroundBaseDefault
            },
        label = "BorderColorAnimation",
    )

    // The formatted number is the title only when record.name is null.
    val formattedPhoneNumber = rememberFormattedNumber(record.interlocutor)

    BannerWrapper(
        item =
            DataContentItem(
                title = record.name ?: formattedPhoneNumber,
                subTitle = record.getFormattedDate(),
                value = record.getFormattedDateTime(),
            ),
        color = BannerWrapperDefaults.Color.Inverse,
        content = {
            RightIcon(
                onClick = onClick,
                startContent = {
                    Icon(
                        painter = rememberVectorPainter(icon),
                        iconColor = IconBackgroundColor.INVERSE,
                    )
                },
                rightIcon = {
                    Icon(
                        modifier = Modifier.testTagAsId("RecordMenu"),
                        painter = rememberVectorPainter(Icons.Default.MoreVert),
                        onClick = onMenuClick,
                    )
                },
            )
        },
        modifier =
            Modifier
                .testTagAsId("Record")
                .padding(
                    horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                ).padding(bottom = LocalAppThemeV3.current.spacing.brandSpace200)
                .border(
                    width = 1.dp,
                    color = borderColorAnimated,
                    shape = borderShape,
                ),
        shape = borderShape,
    )
}

/**
 * Toolbar that switches between a title and a search field on isSearch. The field is controlled:
 * it shows searchText and sends each edit up through onSearchTextChanged, keeping no text of its
 * own.
 */
@Composable
fun SearchToolbar(
    isSearch: Boolean,
    searchText: String?,
    placeholderText: String,
    title: String,
    onSearchTextChanged: (String) -> Unit,
    onSearchCloseClicked: () -> Unit,
    onSearchOpenClicked: () -> Unit,
    showFilter: Boolean = false,
    filterSelected: Boolean = false,
    onFilterClicked: () -> Unit = {},
) {
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered per filterSelected value, so the drawable choice changes only when the selection
    // flag flips.
    val filterIcon =
        remember(filterSelected) {
            when (filterSelected) {
                true -> R.drawable.ic_filter_selected
                else -> R.drawable.ic_filter_not_selected
            }
        }

    ToolbarWidget(
        titleSlot = {
            if (isSearch) {
                SearchField(
                    value = searchText ?: "",
                    placeholder = {
                        Text(
                            modifier = Modifier.testTagAsId("CallLogsScreenSearchPlaceholderText"),
                            text = placeholderText,
                            style = LocalAppThemeV3.current.typography.titleAccent,
                            color = LocalAppThemeV3.current.color.textBaseTertiary,
                        )
                    },
                    modifier =
                        Modifier
                            .testTagAsId("ToolbarSearchTextField")
                            .focusRequester(focusRequester),
                    onValueChange = { onSearchTextChanged(it) },
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
                    keyboardActions =
                        KeyboardActions(
                            onSearch = {
                                keyboardController?.hide()
                                onSearchTextChanged(searchText ?: "")
                            },
                        ),
                    singleLine = true,
                    textStyle = LocalAppThemeV3.current.typography.titleAccent,
                    colors =
                        TextFieldDefaults.textFieldColors(
                            textColor = LocalAppThemeV3.current.color.textBaseDefault,
                            backgroundColor = LocalAppThemeV3.current.color.backgroundBaseConstant,
                            focusedIndicatorColor = Color.Unspecified,
                            unfocusedIndicatorColor = Color.Unspecified,
                            placeholderColor = LocalAppThemeV3.current.color.textBaseTertiary,
                        ),
                )

                // Entering the search branch starts this effect, so focus is requested each time
                // search opens. It runs after composition, once the focus requester is attached to
                // the field; keyed on Unit, it does not repeat while search stays open.
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                }
            } else {
                Text(
                    modifier = Modifier.testTagAsId("CallLogsScreenTitleText"),
                    text = title,
                    style = LocalAppThemeV3.current.typography.titleAccent,
                    color = LocalAppThemeV3.current.color.textBaseDefault,
                )
            }
        },
        modifier = Modifier.testTagAsId("SearchToolbarWidget"),
        rightIcon =
            if (isSearch) {
                {
                    IconWidget(
                        modifier =
                            Modifier.testTagAsId(
                                "CallLogsScreenCloseSearchIconWidget",
                            ),
                        painter = rememberVectorPainter(Icons.Default.Close),
                        background = IconBackground.NoBackground(size = NoBackgroundIconSize.Small),
                        colorFilter = ColorFilter.tint(LocalAppThemeV3.current.color.iconBaseDefault),
                        onClick = onSearchCloseClicked,
                    )
                }
            } else {
                {
                    Row(
                        horizontalArrangement =
                            Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace600),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The filter icon appears only when showFilter is set; CallLogsScreen
                        // passes true and the default is false.
                        if (showFilter) {
                            IconWidget(
                                painter = painterResource(filterIcon),
                                background = IconBackground.NoBackground(size = NoBackgroundIconSize.Small),
                                modifier = Modifier.testTagAsId("SearchToolbarSearchIconWidget"),
                                onClick = onFilterClicked,
                            )
                        }
                        IconWidget(
                            modifier =
                                Modifier
                                    .testTagAsId("SearchToolbarSearchIconWidget"),
                            painter = rememberVectorPainter(Icons.Default.Search),
                            background = IconBackground.NoBackground(size = NoBackgroundIconSize.Small),
                            colorFilter = ColorFilter.tint(LocalAppThemeV3.current.color.iconBaseDefault),
                            onClick = onSearchOpenClicked,
                        )
                    }
                }
            },
        elevation = 0.dp,
    )
}

/**
 * Preview of the screen with a default CallLogsUiState and no-op actions, using the default
 * permission state and snackbar host.
 */
@Preview(
    name = "Call logs Screen",
    group = "V3Preview",
    device = Devices.NEXUS_10,
    showBackground = true,
)
@Composable
private fun CallLogsScreenPreview() {
    val state = CallLogsUiState()

    CallLogsScreen(
        uiState = state,
        onAction = {},
    )
}

@Preview(
    name = "Call logs Screen Tele2",
    group = "V3Preview",
    device = Devices.NEXUS_10,
    showBackground = true,
)
/**
 * Shows the same preview inside the Tele2 V3 theme, so the theme-dependent colors and spacing come
 * from that theme.
 */
@Composable
private fun Tele2CallLogsScreenPreview() {
    Tele2AppThemeV3 {
        CallLogsScreenPreview()
    }
}

@Preview(
    name = "Call logs Screen Talrevia",
    group = "V3Preview",
    device = Devices.NEXUS_10,
    showBackground = true,
)
/**
 * Shows the same preview inside the Talrevia V3 theme.
 */
@Composable
private fun TalreviaCallLogsScreenPreview() {
    TalreviaAppThemeV3 {
        CallLogsScreenPreview()
    }
}
