/*
 * Renders a screen for editing a recipient's name, driven entirely by a RecipientNameUiState and
 * reporting every user interaction through the single onAction callback. RecipientNameScreen reads
 * uiState.lceState to decide what to show. While loading, the toolbar and body both show shimmer
 * placeholders. With content, it shows the real toolbar, the input fields and, when buttons exist,
 * a bottom bar. The composables keep no state of their own beyond the snackbar host, so edits only
 * appear once the caller supplies an updated uiState.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.edit.name

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.extension.toPhoneFormat

/**
 * The default SnackbarHostState is remembered so it survives recomposition; a caller can pass its
 * own to show messages from outside this screen.
 */
@Composable
fun RecipientNameScreen(
    uiState: RecipientNameUiState,
    onAction: (RecipientNameAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            when (uiState.lceState) {
                is LCEState.Loading -> ToolbarShimmerWidget()
                is LCEState.Content -> ToolbarWidget(
                    title = uiState.headerTitle,
                    modifier = Modifier.testTagAsId("RecipientNameScreenToolbarWidget"),
                    onBackClick = { onAction(RecipientNameAction.OnBackClick) },
                    elevation = 0.dp
                )
                else -> Unit
            }
        },
        bottomBar = {
            val canShowBottomBar = uiState.lceState is LCEState.Content && uiState.buttons.isNotEmpty()
            if (canShowBottomBar) RecipientNameBottomBar(uiState, onAction)
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // LCEStateWidget chooses between the shimmer, the content lambda and its own button,
            // which is wired to ask the caller to reload through OnRefreshPageAfterError.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = { RecipientNameShimmerWidget() },
                onButtonClick = { onAction(RecipientNameAction.OnRefreshPageAfterError) }
            ) { RecipientNameContent(uiState, onAction, modifier = Modifier.testTagAsId("RecipientNameScreenContent")) }
        }
    }
}

@Composable
private fun RecipientNameContent(
    state: RecipientNameUiState,
    onAction: (RecipientNameAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each field is optional: a null name or phone leaves that input out, so the column may
        // show two, one or no fields.
        state.name?.let { name ->
            InputWidget(
                value = name.value,
                onValueChange = { value: String -> onAction(RecipientNameAction.OnNameChanged(value)) },
                modifier = Modifier
                    .testTagAsId("RecipientNameScreenContentLazyColumnInputItemName")
                    .fillMaxWidth()
                    .padding(top = 1.dp),
                fieldModifier = Modifier.fillMaxWidth(),
                label = name.placeholder,
                maxLength = name.maxLength
            )
        }
        // The phone value is passed through toPhoneFormat before display, and the input is created
        // with enabled = false, so the user cannot edit it here.
        state.phone?.let { phone ->
            InputWidget(
                value = phone.value.toPhoneFormat(),
                onValueChange = { value: String -> onAction(RecipientNameAction.OnNameChanged(value)) },
                modifier = Modifier
                    .testTagAsId("RecipientNameScreenContentLazyColumnInputItemPhone")
                    .fillMaxWidth()
                    .padding(top = LocalAppThemeV3.spacing.brandSpace100),
                fieldModifier = Modifier.fillMaxWidth(),
                label = phone.placeholder,
                enabled = false
            )
        }
    }
}

@Composable
private fun RecipientNameBottomBar(state: RecipientNameUiState, onAction: (RecipientNameAction) -> Unit) {
    Column(
        modifier = Modifier.testTagAsId("RecipientNameScreenBottomBarColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Draws one primary button per entry. Each click sends OnSaveButtonClicked carrying that
        // button's own action, and the test tag appends the action so tests can tell the buttons
        // apart. Every button shares the same enabled and loading flags from the state.
        state.buttons.forEach { button ->
            MainButton(
                text = button.title,
                onClick = { onAction(RecipientNameAction.OnSaveButtonClicked(button.action)) },
                modifier = Modifier
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace800
                    )
                    .testTagAsId("RecipientNameScreenBottomBarColumn+${button.action}"),
                type = MainButtonType.Primary,
                enabled = state.isMainButtonEnabled,
                isLoading = state.isMainButtonLoading
            )
        }
    }
}

/**
 * Skeleton for the loading state: two 64 dp bars stand in for the input fields, and a weighted
 * spacer pushes a 48 dp bar to the bottom of the available height.
 */
@Composable
fun RecipientNameShimmerWidget(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.testTagAsId("RecipientNameScreenLoadingContent").fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(LocalAppThemeV3.spacing.brandSpace400),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each pass draws a placeholder bar followed by a small gap, so a trailing gap also
            // follows the second bar.
            repeat(2) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp)
                        .clip(RoundedCornerShape(LocalAppThemeV3.spacing.brandSpace200))
                        .shimmerEffect()
                )
                Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace100))
            }

            // weight(1f) takes all remaining vertical space in the Column, which only works
            // because the Column fills the maximum size.
            Spacer(modifier = Modifier.weight(1f))

            // The bottom padding matches the brandSpace800 bottom padding of the real buttons, so
            // the placeholder sits roughly where a button appears.
            Spacer(
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace800)
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.spacing.brandSpace100))
                    .shimmerEffect()
            )
        }
    }
}

@Composable
private fun ToolbarShimmerWidget() {
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .padding(LocalAppThemeV3.spacing.brandSpace400),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(modifier = Modifier.size(22.dp).shimmerEffect())

        Spacer(
            modifier = Modifier
                .padding(start = 27.dp)
                .height(22.dp)
                .width(166.dp)
                .shimmerEffect()
        )
    }
}
