/*
 * Renders the email route resolver screen as a toolbar over a body chosen by the UI state's LCE
 * state. An error shows a status widget, and any other state shows a shimmer placeholder.
 * getLCEStatus maps the error to a status. A child-account restriction gets its own status with
 * one button tagged by a private action string, and every other error uses the shared mapping.
 * Button clicks from the status widget are turned into actions and passed to onAction, which the
 * caller handles.
 */
package kz.talrevia.settings.impl.presentation.screen.email.route.resolver

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.talrevia.account.management.api.domain.exception.ChildAccountRestrictionException
import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.presentation.widget.shimmer.EmailShimmerWidget
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.StatusStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.getLCEStateStatus
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * The child-account button in getLCEStatus carries this tag, and the error widget's click handler
 * matches it, so both sides must use this same string.
 */
private const val RETURN_ON_MAIN_ACCOUNT_ACTION_BUTTON = "RETURN_ON_MAIN_ACCOUNT_ACTION_BUTTON"

@Composable
fun EmailRouteResolverScreen(uiState: EmailRouteResolverUiState, onAction: (EmailRouteResolverAction) -> Unit) {
    Scaffold(
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.email_title),
                modifier = Modifier.testTagAsId("EmailRouteResolverToolbarWidget"),
                onBackClick = remember(onAction) { { onAction(EmailRouteResolverAction.OnBackClick) } },
                elevation = 0.dp,
            )
        },
        backgroundColor = LocalAppThemeV3.current.color.backgroundBaseConstant,
    ) {
        Box(
            modifier = Modifier
                .padding(it)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Only Error has its own body; every other LCE state, Loading included, shows the
            // shimmer.
            when (uiState.lceState) {
                is LCEState.Error -> {
                    EmailRouteResolverErrorWidget(uiState.lceState, onAction)
                }

                else -> {
                    EmailShimmerWidget()
                }
            }
        }
    }
}

@Composable
private fun EmailRouteResolverErrorWidget(
    lceState: LCEState.Error,
    action: (EmailRouteResolverAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The status is recomputed on each recomposition from the error's throwable.
    val status: LCEState.Status = getLCEStatus(lceState)
    // Clicks are routed by button tag: the return-to-main-account tag sends the switch action, and
    // any other button, such as one from the shared error mapping, requests a page refresh. The
    // handler is remembered per action callback.
    StatusStateWidget(
        state = status,
        onButtonClick = remember(action) {
            { button ->
                if (button.action == RETURN_ON_MAIN_ACCOUNT_ACTION_BUTTON) {
                    action(EmailRouteResolverAction.OnSwitchToMainAccountButtonClick)
                } else {
                    action(EmailRouteResolverAction.OnRefreshPageAfterError)
                }
            }
        },
        modifier = modifier,
    )
}

// A child-account restriction gets its own status with a button that returns to the main account.
fun getLCEStatus(lceState: LCEState.Error): LCEState.Status {
    // The throwable's type picks the status, and only ChildAccountRestrictionException is handled
    // here.
    return when (val error = lceState.throwable) {
        is ChildAccountRestrictionException -> LCEState.Status(
            title = ResourceText.Res(R.string.child_account_restriction_title),
            description = ResourceText.Res(R.string.child_account_restriction_description),
            image = ResourceImage.Res(R.drawable.ic_info_72),
            buttons = immutableListOf(
                LCEState.Status.Button(
                    text = ResourceText.Res(R.string.child_account_restriction_primary_button_text),
                    type = Button.Type.PRIMARY,
                    action = RETURN_ON_MAIN_ACCOUNT_ACTION_BUTTON
                )
            )
        )

        else -> {
            // Every other error falls back to the shared extension mapping from the LCE widget
            // library.
            error.getLCEStateStatus()
        }
    }
}

@Preview
@Composable
private fun EmailRouteResolverScreenPreview() {
    // The default UI state is Loading, so the preview shows the shimmer inside the app theme.
    TalreviaAppThemeV3 {
        EmailRouteResolverScreen(
            uiState = EmailRouteResolverUiState(),
            onAction = {}
        )
    }
}
