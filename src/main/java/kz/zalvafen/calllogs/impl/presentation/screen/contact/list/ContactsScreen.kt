/*
 * Shows the contacts list screen, which holds no state of its own: everything it draws comes from
 * ContactsUiState, and every user event (search, back, retry, row menu) goes back to the caller as
 * a ContactsAction. On first composition it reads the READ_CONTACTS permission status and,
 * depending on it, sends either the loaded contacts, a denial, or a request to show the permission
 * bottom sheet. The body is passed to LCEStateWidget together with uiState.lceState, and its list
 * rows are drawn by ContactWidget, which labels numbers found in the stop list. The previews
 * render one sample state under the default, Tele2 and Talrevia themes.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package kz.zalvafen.calllogs.impl.presentation.screen.contact.list

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.material.rememberScaffoldState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import kz.zalvafen.calllogs.impl.R
import kz.zalvafen.calllogs.impl.domain.model.Contact
import kz.zalvafen.calllogs.impl.presentation.screen.call.logs.SearchToolbar
import kz.zalvafen.calllogs.impl.presentation.screen.player.collapsed.rememberFormattedNumber
import kz.zalvafen.calllogs.impl.presentation.utils.ContactsUtils
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Both the permission state and the snackbar host state are created during composition by default,
 * so a caller can pass its own instances instead.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun ContactsScreen(
    uiState: ContactsUiState,
    onAction: (ContactsAction) -> Unit,
    contactsPermissionState: PermissionState = rememberPermissionState(android.Manifest.permission.READ_CONTACTS),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    val context = LocalContext.current
    // The scaffold state wraps the given snackbarHostState, so snackbars shown through that host
    // appear in this scaffold's snackbarHost slot.
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)

    // Keyed on Unit, this block runs once when the screen enters composition. It does not run
    // again on recomposition or when the permission status changes while the screen is open.
    LaunchedEffect(Unit) {
        if (contactsPermissionState.status.isGranted) {
            // The contacts are read here from the context and sent inside the action, so the
            // receiver of onAction gets the finished list rather than loading it.
            onAction(ContactsAction.OnContactsRequested(contacts = ContactsUtils.getContacts(context)))
        } else if (contactsPermissionState.status.shouldShowRationale) {
            // Android reports a rationale only after the user has already declined the permission
            // once, so that case is treated as a denial.
            onAction(ContactsAction.OnContactsDenied)
        } else {
            // This branch covers a permission that was never requested, and also one the system no
            // longer offers a rationale for; both lead to the request bottom sheet.
            onAction(ContactsAction.OnShowContactRequestBottomSheet)
        }
    }

    // The system back press is intercepted and passed on as an action, so the caller decides how
    // the screen closes.
    BackHandler {
        onAction(ContactsAction.OnCloseScreenClicked)
    }

    Scaffold(
        modifier = Modifier.testTagAsId("ContactsScreenScaffold"),
        scaffoldState = scaffoldState,
        topBar = {
            SearchToolbar(
                isSearch = uiState.isSearch,
                searchText = uiState.searchText,
                title = stringResource(id = R.string.contacts_title),
                placeholderText = stringResource(R.string.search_placeholder),
                onSearchTextChanged = { onAction(ContactsAction.OnSearchTextChanged(value = it)) },
                onSearchCloseClicked = { onAction(ContactsAction.OnSearchCloseClicked) },
                onSearchOpenClicked = { onAction(ContactsAction.OnSearchOpenClicked) }
            )
        },
        snackbarHost = {
            SnackbarHost(
                snackbarHostState,
                modifier = Modifier
                    .testTagAsId("ContactsScreenSnackbarHost")
                    .padding(LocalAppThemeV3.spacing.brandSpace400),
                snackbar = { Snackbar(it) }
            )
        }
    ) { paddings ->
        Box(
            Modifier.padding(paddings)
        ) {
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = { lceWidgetButton ->
                    // The "denied" status button leads to the permission request, any other one retries loading
                    if (lceWidgetButton.action == "ON_CONTACT_DENIED_ACTION") {
                        // The action id is compared as an exact string, so a button whose id
                        // differs in any character falls through to OnRefreshClicked.
                        onAction(ContactsAction.OnStatusPrimaryButtonClicked)
                    } else {
                        onAction(ContactsAction.OnRefreshClicked)
                    }
                }
            ) {
                // The list itself is drawn only through this content slot of LCEStateWidget.
                Content(uiState = uiState, onAction = onAction)
            }
        }
    }
}

@Composable
private fun Content(
    uiState: ContactsUiState,
    onAction: (ContactsAction) -> Unit
) {
    LazyColumn {
        // Rows are passed without keys, so they are identified by their position in
        // uiState.contacts.
        items(uiState.contacts) { contact ->
            val inStopListText = stringResource(R.string.in_stop_list)
            ContactWidget(
                contact = contact,
                stopListText = if (uiState.stopListNumbers.contains(contact.phone)) inStopListText else null,
                onMoreClick = { onAction(ContactsAction.OnItemMenuClicked(item = contact)) },
            )
        }
    }
}

/**
 * The widget is public and used on its own: the stop-list label, both click callbacks and the menu
 * icon are optional. With showMoreIcon set to false, the right slot still receives onClick but
 * shows no icon.
 */
@Composable
fun ContactWidget(
    contact: Contact,
    stopListText: String? = null,
    onMoreClick: () -> Unit = {},
    onClick: () -> Unit = {},
    showMoreIcon: Boolean = true
) {
    // The formatted number is only displayed; all matching and actions use contact.phone.
    val formattedNumber = rememberFormattedNumber(contact.phone)
    val dataContentItem = DataContentItem(
        title = DataContentDefaults.TextItem(contact.name),
        description = DataContentDefaults.TextItem(formattedNumber),
        value = stopListText?.let {
            DataContentDefaults.TextItem(buildAnnotatedString {
                // The label is styled with the theme's negative text color through an annotated
                // span rather than a separate text style.
                withStyle(SpanStyle(LocalAppThemeV3.color.textNegativeDefault)) {
                    append(stopListText)
                }
            })
        }
    )
    BannerWrapper(
        modifier = Modifier.testTagAsId("ContactWidget"),
        item = dataContentItem,
        color = BannerWrapperDefaults.Color.Default,
        content = {
            RightIcon(onClick = onClick, rightIcon = {
                if (showMoreIcon) {
                    // The painter is built from the MoreVert vector's own size, viewport, name,
                    // blend mode and mirroring, so it differs from the stock icon only in its
                    // tint.
                    val moreVert = Icons.Default.MoreVert
                    Icon(
                        modifier = Modifier.testTagAsId("ContactWidgetRightIcon"),
                        // Vector painter of the icon, tinted with the theme color
                        painter = rememberVectorPainter(
                            defaultWidth = moreVert.defaultWidth,
                            defaultHeight = moreVert.defaultHeight,
                            viewportWidth = moreVert.viewportWidth,
                            viewportHeight = moreVert.viewportHeight,
                            name = moreVert.name,
                            tintColor = LocalAppThemeV3.color.iconBaseSecondary,
                            tintBlendMode = moreVert.tintBlendMode,
                            autoMirror = moreVert.autoMirror,
                            content = { _, _ -> RenderVectorGroup(group = moreVert.root) }
                        ),
                        onClick = onMoreClick
                    )
                }
            })
        }
    )
}

@Preview
@Composable
internal fun ContactsScreenPreview() {
    // The sample state uses the Content state, so the preview shows the list itself: three
    // contacts with search closed.
    val contacts = ContactsUiState(
        lceState = LCEState.Content,
        contacts = immutableListOf(
            Contact(name = "Мама", phone = "77000000001"),
            Contact(name = "Папа", phone = "77000000002"),
            Contact(name = "Брат", phone = "77000000003")
        ),
        searchText = "Поиск",
        isSearch = false
    )
    // A no-op onAction means the permission check and all clicks in the preview produce no effect.
    ContactsScreen(uiState = contacts, onAction = { })
}

@Composable
@Preview
private fun Tele2ContactsScreenPreview() {
    // The same sample screen is shown under the Tele2 theme, so any differences come from the
    // theme values only.
    Tele2AppTheme {
        ContactsScreenPreview()
    }
}

@Composable
@Preview
private fun TalreviaContactsScreenPreview() {
    // The same sample screen is shown under the Talrevia theme.
    TalreviaAppTheme {
        ContactsScreenPreview()
    }
}
