/*
 * Renders the trust gigabytes screen from a TrustGigabytesUiState and reports every user gesture
 * as a TrustGigabytesAction through one onAction callback. TrustGigabytesScreen builds a snackbar
 * scaffold with a toolbar, lets LCEStateWidget decide what to show for the LCE state, passes
 * TrustScreenContent in as the content, and adds a blocking loader when the state asks for it.
 * TrustScreenContent picks one of two layouts by how many options the response holds, then places
 * the first response button below a scrolling area. The screen does not track the selected option
 * itself. Both the chip highlight and selectedOption come from the state, so a click changes what
 * is shown only after new state arrives.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.screen.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipsRow
import kz.zalvafen.core.ui.compose.widget.faq.FaqWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.compose.widget.BlockingLoader
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * A caller may pass its own SnackbarHostState to show messages on this screen from outside. The
 * default is wrapped in remember, so the same host survives recomposition.
 */
@Composable
internal fun TrustGigabytesScreen(
    uiState: TrustGigabytesUiState,
    onAction: (TrustGigabytesAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(
            snackbarHostState = snackbarHostState
        ),
        topBar = {
            ToolbarWidget(
                title = uiState.trustGigabytesResponse.title,
                modifier = Modifier.testTagAsId("TrustGigabytesToolbar"),
                onBackClick = remember(onAction) {
                    {
                        onAction(TrustGigabytesAction.OnBackPressed)
                    }
                },
                elevation = 0.dp
            )

        }
    ) { innerPaddings ->

        Box(
            modifier = Modifier
                .padding(paddingValues = innerPaddings)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {

            // Turns an LCE status button into an action carrying that button's code. A null code
            // becomes an empty string, so OnActionBtnClick always receives a non-null value.
            val onButtonClick = remember(onAction) {
                { button: LCEState.Status.Button ->
                    onAction(TrustGigabytesAction.OnActionBtnClick(button.code ?: ""))
                }
            }

            // The trailing block supplies the screen content that LCEStateWidget may show for
            // uiState.lceState. Buttons on its status views are routed through onButtonClick.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = onButtonClick,
            ) {
                TrustScreenContent(
                    state = uiState,
                    onAction = onAction,
                )
            }
        }

        // This check is separate from the LCE state. The loader is emitted in addition to the LCE
        // content whenever isLoaderVisible is true, not in place of it.
        if (uiState.isLoaderVisible) {
            BlockingLoader()
        }
    }
}


/**
 * Splits the height between a scrolling column and a box for the action button. The button
 * therefore stays outside the scrolled content.
 */
@Composable
private fun TrustScreenContent(
    state: TrustGigabytesUiState,
    onAction: (TrustGigabytesAction) -> Unit,
) {

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column only the height left over after the button box is measured.
        // That keeps the height bounded, which verticalScroll needs.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(
                modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace400)
            )

            Text(
                text = state.trustGigabytesResponse.subtitle,
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("TrustGigabytesSubtitle"),
                style = LocalAppThemeV3.typography.titleAccent
            )

            // Only exactly one option selects the single-amount layout. Both zero options and two
            // or more options fall through to the chip layout, so an empty list shows an empty
            // chip row.
            if (state.trustGigabytesResponse.options.size == 1) {
                OneAmountStateWidget(state)
            } else {
                MoreThanOneAmountStateWidget(state, onAction)
            }


            Spacer(
                modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace500)
            )

            FaqWidget(
                question = state.trustGigabytesResponse.disclaimer.question,
                answer = state.trustGigabytesResponse.disclaimer.answer,
                modifier = Modifier.testTagAsId(tag = "TrustGigabytesFaq")
            )

            Spacer(
                modifier = Modifier.size(70.dp)
            )
        }


        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {

            // Only the first button in the response is rendered, and only its title is used. Its
            // click always sends OnGetTrustPaymentBtnClicked. If the list is empty, the box stays
            // empty and no button appears.
            state.trustGigabytesResponse.buttons.firstOrNull()?.let { btn ->
                MainButton(
                    text = btn.title,
                    onClick = remember(onAction) {
                        {
                            onAction(
                                TrustGigabytesAction.OnGetTrustPaymentBtnClicked
                            )
                        }
                    },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(LocalAppThemeV3.spacing.brandSpace400)
                        .testTagAsId("TrustGigabytesActionButton"),
                )
            }
        }
    }
}

/**
 * The ColumnScope receiver means this can only be called inside a Column, and its children go
 * straight into the parent scrolling column. It takes no onAction, so nothing in this layout is
 * clickable.
 */
@Composable
private fun ColumnScope.OneAmountStateWidget(state: TrustGigabytesUiState) {
    Spacer(
        modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace100)
    )

    Text(
        text = state.trustGigabytesResponse.description,
        modifier = Modifier
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("TrustGigabytesDescription"),
        style = LocalAppThemeV3.typography.bodyRegularLarge
    )


    Spacer(
        modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace300)
    )

    val selectedOption = state.selectedOption

    // When no option is selected, only the description and the spacing above it are shown. The two
    // label and value rows are skipped.
    if (selectedOption != null) {

        Spacer(
            modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace400)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace200,
                    end = LocalAppThemeV3.spacing.brandSpace400
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // The label is a literal string in this widget, while every other text on the screen
            // comes from the response or the selected option.
            Text(
                text = "gigabytes",
                modifier = Modifier.testTagAsId("TrustGigabytesLabel"),
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )

            Text(
                text = selectedOption.value,
                modifier = Modifier.testTagAsId("TrustGigabytesValue"),
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            Text(
                text = state.trustGigabytesResponse.optionsLabel,
                modifier = Modifier.testTagAsId("TrustGigabytesAmountLabel"),
                style = LocalAppThemeV3.typography.bodyAccentLarge
            )

            Text(
                text = selectedOption.amount,
                modifier = Modifier.testTagAsId("TrustGigabytesAmount"),
                style = LocalAppThemeV3.typography.bodyAccentLarge
            )
        }
    }
}

/**
 * Shows the numbered steps, then a panel filled with state.backgroundColor. The panel holds the
 * heading, one chip per option, and the amount of the selected option.
 */
@Composable
private fun ColumnScope.MoreThanOneAmountStateWidget(
    state: TrustGigabytesUiState,
    onAction: (TrustGigabytesAction) -> Unit,
) {

    Spacer(
        modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace400)
    )

    StepsWidget(
        steps = immutableListOf(
            state.trustGigabytesResponse.steps
        )
    )

    Column(
        modifier = Modifier
            .background(state.backgroundColor)
            .padding(LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = state.trustGigabytesResponse.heading,
            modifier = Modifier.testTagAsId("TrustGigabytesHeading"),
            style = LocalAppThemeV3.typography.titleAccent
        )


        Spacer(
            modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace400)
        )

        ChipsRow {

            // Each chip's selected flag is read from option.selected, not compared with
            // selectedOption. A click only sends OnOptionClicked. The lambda is remembered per
            // onAction and option, so each chip keeps its own stable callback. Test tags use the
            // zero-based index, for example TrustGigabytesChip0 and TrustGigabytesChip1.
            state.trustGigabytesResponse.options.forEachIndexed { index, option ->

                ChipWidget(
                    name = option.value,
                    selected = option.selected,
                    onClick = remember(onAction, option) {
                        {
                            onAction(
                                TrustGigabytesAction.OnOptionClicked(option)
                            )
                        }
                    },
                    modifier = Modifier.testTagAsId("TrustGigabytesChip$index"),
                )

            }
        }

        val selectedOption = state.selectedOption

        // The amount row appears only while the state holds a selected option. The chips are shown
        // either way.
        if (selectedOption != null) {

            Spacer(
                modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace400)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {

                Text(
                    text = state.trustGigabytesResponse.optionsLabel,
                    modifier = Modifier.testTagAsId("TrustGigabytesSelectedAmountLabel"),
                    style = LocalAppThemeV3.typography.bodyRegularLarge
                )

                Text(
                    text = selectedOption.amount,
                    modifier = Modifier.testTagAsId("TrustGigabytesSelectedAmount"),
                    style = LocalAppThemeV3.typography.bodyAccentLarge
                )
            }
        }
    }
}

/**
 * Turns the zero-based list index into a one-based label, so three steps get the labels "1", "2"
 * and "3". An empty list emits nothing. The function is called from inside a Column, so the rows
 * stack vertically.
 */
@Composable
private fun StepsWidget(steps: ImmutableList<String>) {

    steps.forEachIndexed { index, step ->
        StepItemWidget((index + 1).toString(), step)
    }
}

/**
 * The index arrives already formatted as text. It is used both as the badge label and as the
 * suffix of both test tags.
 */
@Composable
private fun StepItemWidget(
    index: String,
    step: String,
) {

    Row(
        modifier = Modifier.padding(
            start = LocalAppThemeV3.spacing.brandSpace400,
            end = LocalAppThemeV3.spacing.brandSpace400,
            bottom = LocalAppThemeV3.spacing.brandSpace400
        ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The badge is a fixed 24dp square. Its 32dp corner radius is larger than half the side,
        // so the rounded background becomes a circle. wrapContentSize centers the number inside
        // that square. The tag uses the one-based label, for example TrustGigabytesStepIndex1.
        Text(
            text = index,
            modifier = Modifier
                .size(size = 24.dp)
                .background(
                    color = LocalAppThemeV3.color.borderBaseDefault,
                    shape = RoundedCornerShape(size = 32.dp)
                )
                .wrapContentSize(Alignment.Center)
                .testTagAsId("TrustGigabytesStepIndex$index"),
            color = LocalAppThemeV3.color.backgroundBaseConstant,
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.typography.bodyRegularLarge
        )

        Text(
            text = step,
            modifier = Modifier.testTagAsId("TrustGigabytesStepText$index"),
            style = LocalAppThemeV3.typography.bodyRegularLarge
        )
    }
}


/**
 * Previews the screen in the Tele2 theme on a tall portrait device, so the whole scrolling column
 * fits in one render.
 */
@Preview(
    showBackground = true,
    showSystemUi = false,
    device = "spec:width=1080px,height=3700px,orientation=portrait,dpi=240",
    name = "Tele2",
    group = "List"
)
@Composable
private fun TrustGigabytesScreenTele2Preview() {
    // onAction is a no-op here, so clicks in the preview have no effect.
    Tele2AppThemeV3 {

        TrustGigabytesScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

/**
 * Builds the state from TrustGigabytesUiState's default constructor values. It is internal, so
 * other code in the same module can reuse it as sample state.
 */
internal fun mockUiState() = TrustGigabytesUiState()
