/*
 * Renders the insurance order form and turns every user gesture into an OrderFormAction for the
 * caller to handle. OrderFormScreen is stateless: it reads OrderFormUiState and passes plain
 * fields down to Content. Content builds the scaffold with the toolbar, the register button, the
 * period and balance selectors and the holder list. HoldersWidget lists the policy holder first,
 * then each child, then an add-child button. The two previews render the same mocked state under
 * two app themes.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.select.SelectWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.compose.widget.BlockingLoader
import kz.zalvafen.mfs.edit.person.api.presentation.model.PersonDvo
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.HolderUi
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Entry point of the form. Both the system back gesture and the toolbar arrow send
 * OnBackButtonClicked, so back handling is decided by whoever consumes onAction. The caller may
 * pass its own snackbarHostState to show messages in the scaffold; otherwise one is remembered for
 * the lifetime of this composition.
 */
@Composable
fun OrderFormScreen(
    uiState: OrderFormUiState,
    onAction: (OrderFormAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // Because enabled is always true, system back never pops the screen directly while this is
    // composed; it only raises the action.
    BackHandler(
        enabled = true,
        onBack = { onAction(OrderFormAction.OnBackButtonClicked) }
    )
    // uiState.state is handed to LCEStateWidget together with the form lambda, and the widget's
    // own button maps to OnBackToFinancesButtonClicked rather than to the ordinary back action.
    LCEStateWidget(
        state = uiState.state,
        onButtonClick = { onAction(OrderFormAction.OnBackToFinancesButtonClicked) }
    ) {
        with(uiState) {
            // Content receives individual fields instead of the whole uiState, so it never sees
            // state or isLoading.
            Content(
                policyHolder = policyHolder,
                children = children,
                balanceFormatted = balanceFormatted,
                periodFormatted = periodFormatted,
                onAction = onAction,
                snackbarHostState = snackbarHostState
            )

            // BlockingLoader is emitted after Content in the same lambda, so when isLoading is
            // true it is composed in addition to the form and does not replace it.
            if (isLoading) {
                BlockingLoader()
            }
        }

    }
}

/**
 * Lays out the form. Every tappable element only forwards an OrderFormAction, and all displayed
 * text comes from the parameters or string resources. The Column scrolls vertically and is padded
 * by the scaffold's contentPadding, so its content is not laid out under the top or bottom bar.
 */
@Composable
private fun Content(
    policyHolder: PersonDvo,
    children: ImmutableList<HolderUi>,
    balanceFormatted: String,
    periodFormatted: String,
    onAction: (OrderFormAction) -> Unit,
    snackbarHostState: SnackbarHostState
) {
    // The register button sits in bottomBar, so it stays fixed while the column scrolls. Its
    // enabled check uses isNotBlank: an empty or whitespace-only periodFormatted disables it,
    // while "01.10.2024 - 03.10.2024" enables it.
    SnackbarScaffold(
        modifier = Modifier.testTagAsId("OrderFormScreenContent"),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("OrderFormScreenToolbarWidget"),
                title = stringResource(R.string.mfs_registration),
                onBackClick = { onAction(OrderFormAction.OnBackButtonClicked) },
                elevation = 0.dp
            )
        },
        bottomBar = {
            MainButton(
                modifier = Modifier
                    .testTagAsId("OrderFormScreenButtonRegister")
                    .padding(LocalAppTheme.spacing.paddingL),
                text = stringResource(R.string.mfs_register),
                // Registration is possible only once a period is chosen
                enabled = periodFormatted.isNotBlank(),
                onClick = { onAction(OrderFormAction.OnRegisterButtonClicked) },
            )
        }
    ) { contentPadding: PaddingValues ->
        Column(
            modifier =
            Modifier
                .testTagAsId("OrderFormScreenColumn")
                .verticalScroll(rememberScrollState())
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Shows periodFormatted exactly as given. Tapping only raises OnPeriodClicked, so
            // choosing a period and formatting it happen outside this screen.
            SelectWidget(
                modifier = Modifier
                    .testTagAsId("OrderFormScreenTextFieldPeriod")
                    .fillMaxWidth(),
                label = stringResource(R.string.mfs_insurance_period),
                value = periodFormatted,
                selectModifier = Modifier
                    .testTagAsId("OrderFormScreenSelectWidgetPeriod")
                    .padding(
                        start = LocalAppTheme.spacing.paddingL,
                        top = LocalAppTheme.spacing.paddingL,
                        end = LocalAppTheme.spacing.paddingL
                    ),
                hint = stringResource(R.string.mfs_insurance_period_max),
                trailingIcon = painterResource(id = R.drawable.ic_mfs_calendar_v2),
                onClick = { onAction(OrderFormAction.OnPeriodClicked) }
            )
            // The holder block follows the period selector and shares the same onAction callback.
            HoldersWidget(
                policyHolder = policyHolder,
                children = children,
                onAction = onAction
            )
            // Heading of the payment section. Its top spacing is margin2XL, while the holders
            // heading uses margin3XL.
            Text(
                modifier = Modifier
                    .testTagAsId("OrderFormScreenTextPaymentMethods")
                    .padding(
                        start = LocalAppTheme.spacing.paddingL,
                        top = LocalAppTheme.spacing.margin2XL,
                        end = LocalAppTheme.spacing.paddingL,
                        bottom = 0.dp
                    ),
                text = stringResource(R.string.mfs_payment_methods),
                color = LocalAppTheme.colors.colorText,
                style = LocalAppTheme.typographies.mediumMedium
            )
            // The balance is inserted into mfs_main_page_balance as a format argument, e.g. "1 500
            // 000" from the mock. With an empty onClick and no trailing icon, this selector only
            // displays the balance and raises no action.
            SelectWidget(
                modifier = Modifier
                    .testTagAsId("OrderFormScreenTextFieldPaymentMethod")
                    .padding(
                        start = LocalAppTheme.spacing.paddingL,
                        top = LocalAppTheme.spacing.paddingM,
                        end = LocalAppTheme.spacing.paddingL
                    )
                    .fillMaxWidth(),
                label = stringResource(R.string.mfs_balance),
                value = stringResource(R.string.mfs_main_page_balance, balanceFormatted),
                leadingIcon = painterResource(id = R.drawable.ic_mfs_wallet_outlined),
                trailingIcon = null,
                onClick = {}
            )
        }
    }
}

/**
 * Lists insured persons: the policy holder with an edit icon, then each child with a more icon,
 * then the add-child button. Rows use fixed test tags, and child rows add their index so UI tests
 * can address them.
 */
@Composable
private fun HoldersWidget(
    policyHolder: PersonDvo,
    children: ImmutableList<HolderUi>,
    onAction: (OrderFormAction) -> Unit
) {
    Column(
        modifier = Modifier
            .testTagAsId("OrderFormScreenHoldersWidget"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .testTagAsId("OrderFormScreenTextHolders")
                .padding(
                    start = LocalAppTheme.spacing.paddingL,
                    top = LocalAppTheme.spacing.margin3XL,
                    end = LocalAppTheme.spacing.paddingL,
                    bottom = 0.dp
                ),
            text = stringResource(R.string.mfs_insurance_persons),
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.mediumMedium
        )

        // Separates the heading from the first row; the rows themselves get no extra spacing here.
        Spacer(modifier = Modifier.height(LocalAppTheme.spacing.marginM))

        // The holder's name is limited to one line and ellipsized, and the IIN is shown below it.
        // Only the edit icon is clickable, and it raises OnEditPolicyHolderClicked.
        RightIconWrapper(
            modifier = Modifier.testTagAsId("OrderFormScreenItemPolicyHolder"),
            item = DataContentItem(
                title = DataContentDefaults.TextItem(policyHolder.fullName, overflow = TextOverflow.Ellipsis, maxLines = 1),
                description = DataContentDefaults.TextItem(policyHolder.iin),
            ),
            rightIcon = {
                IconWidget(
                    painter = rememberVectorPainter(Icons.Default.Edit),
                    background = IconBackground.NoBackground(size = NoBackgroundIconSize.Small),
                    onClick = { onAction(OrderFormAction.OnEditPolicyHolderClicked) },
                )
            }
        )
        // The tag suffix is the list index, so the second child is tagged
        // OrderFormScreenItemChild_1. The click action carries the whole HolderUi, so the handler
        // knows which child was tapped without relying on the index.
        children.forEachIndexed { index, holderUi ->
            RightIconWrapper(
                modifier = Modifier.testTagAsId("OrderFormScreenItemChild_$index"),
                item = DataContentItem(
                    title = DataContentDefaults.TextItem(holderUi.fullName, overflow = TextOverflow.Ellipsis, maxLines = 1),
                    description = DataContentDefaults.TextItem(holderUi.iin),
                ),
                rightIcon = {
                    IconWidget(
                        painter = rememberVectorPainter(Icons.Default.MoreVert),
                        background = IconBackground.NoBackground(size = NoBackgroundIconSize.Small),
                        onClick = { onAction(OrderFormAction.OnChildHolderIconClicked(holderUi)) },
                    )
                }
            )
        }
        // Text-style button indented by paddingS, placed after all child rows; it only raises
        // OnAddChildButtonClicked.
        SmallButton(
            modifier = Modifier
                .testTagAsId("OrderFormScreenButtonAddChild")
                .padding(start = LocalAppTheme.spacing.paddingS),
            text = stringResource(R.string.mfs_insurance_add_child),
            onClick = { onAction(OrderFormAction.OnAddChildButtonClicked) },
            type = SmallButtonType.Text,
        )
    }
}

/**
 * Preview of the full screen under Tele2AppTheme with the mocked state and a no-op action handler.
 */
@Preview
@Composable
private fun OrderFormScreenPreviewTele2() {
    Tele2AppTheme {
        OrderFormScreen(
            uiState = mockUiState(),
            onAction = {}
        )
    }
}

/**
 * Same preview under TalreviaAppTheme, to compare how the two themes render it.
 */
@Preview
@Composable
private fun OrderFormScreenPreviewTalrevia() {
    TalreviaAppTheme {
        OrderFormScreen(
            uiState = mockUiState(),
            onAction = {}
        )
    }
}

/**
 * Sample state used by both previews. LCEState.Content with isLoading false shows the form without
 * the loader. It has one child, so exactly one child row is drawn, and a non-blank
 * periodFormatted, so the register button renders enabled.
 */
fun mockUiState() = OrderFormUiState(
    state = LCEState.Content,
    isLoading = false,
    policyHolder = PersonDvo(
        id = String.empty,
        iin = "900101300123",
        firstName = "Иванов",
        lastName = "Иван",
        patronymic = "Иванович"
    ),
    children = immutableListOf(
        HolderUi(
            id = String.empty,
            iin = "900101300123",
            fullName = "Иванов Пётр Иванович"
        )
    ),
    balanceFormatted = "1 500 000",
    periodFormatted = "01.10.2024 - 03.10.2024"
)
