/*
 * Renders the support contacts screen in Jetpack Compose from a ContactsUiState, sending every
 * user intent back as a ContactsAction through the single onAction callback. ContactsScreen stacks
 * a toolbar above an LCEStateWidget, which picks among shimmer placeholders from
 * ContactsLoadingWidget, a button that sends OnRefresh, and Content, which turns each contact into
 * a banner. Both system back and the toolbar arrow send OnCloseClicked, so the action receiver
 * alone decides how the screen closes.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.contacts

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.communication.faq.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme

/**
 * Number of placeholder rows drawn while loading; with 72dp per row, five rows take 360dp before
 * the spacers between them.
 */
private const val CONTACTS_SHIMMER_LINE_COUNT = 5

@Composable
internal fun ContactsScreen(
    uiState: ContactsUiState,
    onAction: (ContactsAction) -> Unit,
) {
    // Intercepts system back while this screen is composed and maps it to the same action as the
    // toolbar arrow, so both paths behave alike.
    BackHandler(
        onBack = { onAction(ContactsAction.OnCloseClicked) },
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        ToolbarWidget(
            title = stringResource(R.string.faq_support),
            modifier = Modifier.testTagAsId("FaqContactsScreenToolbar"),
            onBackClick = { onAction(ContactsAction.OnCloseClicked) },
            elevation = 0.dp,
        )

        // The widget chooses what to show from uiState.lceState; the trailing lambda holds the
        // loaded contact list.
        LCEStateWidget(
            state = uiState.lceState,
            loadingContent = {
                ContactsLoadingWidget()
            },
            onButtonClick = {
                onAction(ContactsAction.OnRefresh)
            },
        ) {
            Content(
                state = uiState,
                onAction = onAction,
            )
        }
    }
}

@Composable
private fun Content(
    state: ContactsUiState,
    onAction: (ContactsAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("FaqContactsScreenContent"),
    ) {
        // Emits one banner and one spacer per contact in list order, so a spacer also follows the
        // last item; an empty list leaves the column blank.
        state.contacts.forEach { contact ->
            BannerWrapper(
                item = DataContentItem(
                    contact.title,
                    true,
                    description = contact.description,
                ),
                color = BannerWrapperDefaults.Color.Inverse,
                content = {
                    RightIcon(
                        { onAction(ContactsAction.OnContactClicked(contact.contact, contact.title)) },
                        {
                            // Coil loads contact.icon asynchronously, and the painter is
                            // remembered across recompositions; tapping this trailing icon sends
                            // OnContactClicked with the contact value and its title.
                            Icon(
                                painter = rememberAsyncImagePainter(contact.icon),
                            )
                        },
                    )
                },
                modifier = Modifier
                    .testTagAsId("ContactsScreenContactItem")
                    .padding(horizontal = LocalAppTheme.spacing.marginL),
            )
            Spacer(modifier = Modifier.height(LocalAppTheme.spacing.marginS))
        }
    }
}

@Composable
internal fun ContactsLoadingWidget() {
    Column(
        modifier = Modifier
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("ContactsScreenShimmerContainer"),
    ) {
        // Each row is a full-width rounded box with a shimmer, followed by a brandSize200 spacer,
        // to mimic the banner layout.
        repeat(CONTACTS_SHIMMER_LINE_COUNT) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                    .shimmerEffect(),
            )
            Spacer(
                modifier = Modifier.height(
                    LocalAppThemeV3.sizing.brandSize200,
                ),
            )
        }
    }
}

@Preview
@Composable
private fun ContactsScreenPreview() {
    // The preview uses a default ContactsUiState, so it shows whatever that state's lceState
    // defaults to.
    TalreviaAppTheme {
        ContactsScreen(
            uiState = ContactsUiState(),
            onAction = {},
        )
    }
}
