/*
 * Draws a stateless service search screen: a top bar with a close button, a single-line query
 * field and a clear button, above a list of results passed to LCEStateWidget together with
 * uiState.lceState. Every user input leaves only as a ServiceSearchAction through the one onAction
 * callback, so the screen never changes its own query or results; new text and results appear only
 * when the caller supplies a new uiState. The list starts at uiState.contentScrollPosition and
 * sends settled positions back through onAction, so whoever holds the state can restore the
 * position when the screen is composed again.
 */
package kz.zalvafen.service.impl.presentation.screen.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Milliseconds the scroll position must stay unchanged before it is reported; with 100, a fling
 * that changes the position every frame emits only where it rests for at least 100 ms.
 */
private const val SCROLL_DEBOUNCE = 100L

@Composable
internal fun ServiceSearchScreen(
    uiState: ServiceSearchUiState,
    onAction: (ServiceSearchAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("ServiceSearchScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SearchTopBar(uiState.query, onAction)
        LCEStateWidget(uiState.lceState) {
            Content(uiState, onAction)
        }
    }
}

@Composable
private fun SearchTopBar(
    query: String,
    onAction: (ServiceSearchAction) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // LaunchedEffect(Unit) runs once when the top bar enters composition, not on each query
    // change, so focus is requested only on first appearance and only if the query is empty at
    // that moment; arriving with a non-empty query does not take focus.
    LaunchedEffect(Unit) {
        if (query.isEmpty()) {
            focusRequester.requestFocus()
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace100,
            )
            .testTagAsId("ServiceSearchScreenTopBar"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The close button only emits OnCloseClicked; the screen does nothing else on its own.
        IconButton(
            onClick = { onAction(ServiceSearchAction.OnCloseClicked) },
            modifier = Modifier.testTagAsId("ServiceSearchScreenCloseButton"),
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close icon",
            )
        }
        // The field is controlled: its value comes from query and onValueChange only emits
        // OnTextChanged, so a typed character shows only after the caller feeds the new query back
        // in through uiState. The Search key just hides the keyboard and sends no action.
        TextField(
            value = query,
            onValueChange = { onAction(ServiceSearchAction.OnTextChanged(it)) },
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester)
                .testTagAsId("ServiceSearchScreenTextField"),
            textStyle = LocalAppThemeV3.typography.bodyRegularLarge,
            placeholder = {
                Text(text = "Поиск по услугам..")
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search,
            ),
            keyboardActions = KeyboardActions(onSearch = { keyboardController?.hide() }),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = LocalAppThemeV3.color.textBaseDefault,
                backgroundColor = Color.Transparent,
                cursorColor = LocalAppThemeV3.color.brandColorAccent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
        )
        // The clear button is shown only while there is text; it emits OnClearClicked and leaves
        // emptying the query to the state holder.
        if (query.isNotEmpty()) {
            IconButton(
                onClick = { onAction(ServiceSearchAction.OnClearClicked) },
                modifier = Modifier.testTagAsId("ServiceSearchScreenClearButton"),
            ) {
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = "Clear icon",
                )
            }
        }
    }
}

@Composable
private fun Content(
    state: ServiceSearchUiState,
    onAction: (ServiceSearchAction) -> Unit,
) {
    // The stored index and offset are used only as starting values when the state is first
    // remembered; later changes to contentScrollPosition, including those reported below, do not
    // move the list.
    val scrollState = rememberLazyListState(
        state.contentScrollPosition.index,
        state.contentScrollPosition.offset,
    )
    // Reports the scroll position once scrolling settles
    LaunchedEffect(scrollState) {
        // Index and offset are read as one pair, so a change in either emits; distinctUntilChanged
        // drops repeated pairs and debounce keeps only the last pair after 100 ms of quiet. For
        // example, scrolling from (0, 0) to (3, 40) reports just (3, 40). Collection lasts while
        // Content is composed and restarts only if scrollState changes.
        snapshotFlow { scrollState.firstVisibleItemIndex to scrollState.firstVisibleItemScrollOffset }
            .distinctUntilChanged()
            .debounce(SCROLL_DEBOUNCE)
            .collect { (index, offset) ->
                onAction(ServiceSearchAction.OnContentScrollChanged(index, offset))
            }
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("ServiceSearchScreenSearchResults"),
        state = scrollState,
        contentPadding = PaddingValues(LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
    ) {
        // Test tags use the list position, so the third result is tagged ServiceSearchScreenItem2
        // and tags move when results change; a click sends only that item's serviceId.
        itemsIndexed(
            items = state.searchResults,
        ) { index, item ->
            BannerWrapper(
                item = DataContentItem(item.title, subTitle = item.subtitle),
                color = BannerWrapperDefaults.Color.Inverse,
                content = {
                    RightIcon(
                        onClick = { onAction(ServiceSearchAction.OnServiceItemClicked(item.serviceId)) },
                    )
                },
                modifier = Modifier.testTagAsId("ServiceSearchScreenItem$index"),
            )
        }
    }
}

@Composable
private fun ServiceSearchScreenTele2Preview() {
    Tele2AppThemeV3 {

    }
}

@Composable
private fun ServiceSearchScreenTalreviaPreview() {
    TalreviaAppThemeV3 {

    }
}
