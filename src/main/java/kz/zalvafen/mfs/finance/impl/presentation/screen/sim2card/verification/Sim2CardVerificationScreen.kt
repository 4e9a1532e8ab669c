/*
 * Renders a stateless identity-verification screen from a Sim2CardVerificationUiState and reports
 * every user input back through one onAction callback as a Sim2CardVerificationAction. The public
 * composable builds a Scaffold whose body comes from Content, which shows the banner, title and
 * numbered instructions, and whose bottom bar comes from BottomBar, which shows the agreement
 * checkbox and the primary button. The screen keeps no state of its own. Ticking the checkbox only
 * emits OnAgreementCheckChanged, so the checkbox and the button change only when the caller passes
 * a new uiState. The two previews render the screen under two brand themes with mockUiState.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.verification

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.checkbox.CheckboxWidget
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.model.transfer.sim2card.Sim2CardVerificationDvo
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
fun Sim2CardVerificationScreen(
    uiState: Sim2CardVerificationUiState,
    onAction: (Sim2CardVerificationAction) -> Unit,
) {
    // The system back gesture and the toolbar arrow both send OnBackButtonClicked, so the caller
    // handles them in one place. Because BackHandler intercepts system back, the screen is popped
    // only if the caller acts on that action.
    BackHandler { onAction(Sim2CardVerificationAction.OnBackButtonClicked) }

    Scaffold(
        modifier = Modifier
            .testTagAsId("Sim2CardVerificationScreenScaffold")
            .fillMaxSize(),
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.mfs_identity_verification),
                modifier = Modifier.testTagAsId("Sim2CardVerificationScreenToolbarWidget"),
                onBackClick = { onAction(Sim2CardVerificationAction.OnBackButtonClicked) },
                elevation = 0.dp,
            )
        },
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // Applying innerPadding from the Scaffold keeps the scrolling body from being
                // drawn under the toolbar and the bottom bar.
                Content(state = uiState)
            }
        },
        bottomBar = {
            BottomBar(
                state = uiState,
                onAction = onAction,
            )
        },
    )
}

@Composable
private fun Content(state: Sim2CardVerificationUiState) {
    // Only this column scrolls, so a long instruction list moves while the Scaffold keeps the
    // bottom bar with the checkbox and button fixed in view.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace600,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace600),
        horizontalAlignment = Alignment.Start,
    ) {
        // The subtitle is passed as the banner item's title, and the banner's content slot is
        // empty.
        BannerWrapper(
            item = DataContentItem(title = state.subtitle),
            color = BannerWrapperDefaults.Color.Inverse,
            content = {},
            modifier = Modifier.testTagAsId("Sim2CardVerificationScreenBannerWrapper"),
        )
        Text(
            text = state.title,
            color = LocalAppThemeV3.color.dataContentTextTitle,
            style = LocalAppThemeV3.typography.titleAccent,
        )
        // The index is zero-based, and InstructionWidget adds one when it draws the badge, so a
        // list of three instructions is numbered 1, 2 and 3.
        state.instructions.forEachIndexed { index, instruction ->
            InstructionWidget(
                index = index,
                instruction = instruction,
            )
        }
    }
}

@Composable
private fun InstructionWidget(
    index: Int,
    instruction: Sim2CardVerificationDvo.InstructionDvo,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        verticalAlignment = Alignment.Top,
    ) {
        // The clip comes before background, so the brand colour fills only the 24dp circle and not
        // the square around it.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(LocalAppThemeV3.color.brandColor600),
        ) {
            // Each badge holds the 1-based step number, centred in the circle. For example, index
            // 0 shows "1".
            Text(
                modifier = Modifier.align(alignment = Alignment.Center),
                text = (index + 1).toString(),
                color = LocalAppTheme.colors.colorTextLight,
                style = LocalAppTheme.typographies.smallRegular,
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = instruction.title,
                color = LocalAppThemeV3.color.dataContentTextTitle,
                style = LocalAppThemeV3.typography.titleAccent,
            )
            // An empty or whitespace-only subtitle leaves out the second Text entirely, so no
            // blank gap appears. In mockUiState the first and third instructions therefore show
            // only their titles.
            if (instruction.subtitle.isNotBlank()) {
                Text(
                    text = instruction.subtitle,
                    color = LocalAppThemeV3.color.dataContentTextSubTitle,
                    style = LocalAppThemeV3.typography.bodyRegularMedium,
                )
            }
        }
    }
}

@Composable
private fun BottomBar(
    state: Sim2CardVerificationUiState,
    onAction: (Sim2CardVerificationAction) -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            start = LocalAppThemeV3.spacing.brandSpace400,
            end = LocalAppThemeV3.spacing.brandSpace400,
            top = LocalAppThemeV3.spacing.brandSpace400,
            bottom = LocalAppThemeV3.spacing.brandSpace600,
        ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace800),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
            verticalAlignment = Alignment.Top,
        ) {
            // The box shows whatever state.isAgreementChecked holds, and a tap only forwards the
            // new value. If the caller ignores the action, the box stays as it was.
            CheckboxWidget(
                checked = state.isAgreementChecked,
                onCheckedChange = { checked ->
                    onAction(Sim2CardVerificationAction.OnAgreementCheckChanged(isChecked = checked))
                },
                modifier = Modifier.testTagAsId("Sim2CardVerificationScreenCheckboxWidget"),
            )
            // The agreement string may carry HTML anchor markup, as it does in mockUiState.
            // linkStyle draws those links in the accent colour with an underline, and the rest of
            // the text uses the body style.
            HtmlText(
                modifier = Modifier.testTagAsId("Sim2CardVerificationScreenHtmlText"),
                text = state.agreement,
                linkStyle = SpanStyle(
                    color = LocalAppThemeV3.color.textAccentDefault,
                    textDecoration = TextDecoration.Underline,
                ),
                style = LocalAppThemeV3.typography.bodyRegularMedium,
            )
        }
        // The button is enabled only while state.isAgreementChecked is true, so
        // OnPrimaryButtonClicked cannot be sent until the caller's state reports that the user has
        // agreed.
        MainButton(
            text = state.buttonText,
            onClick = { onAction(Sim2CardVerificationAction.OnPrimaryButtonClicked) },
            modifier = Modifier.testTagAsId("Sim2CardVerificationScreenMainButton"),
            enabled = state.isAgreementChecked,
        )
    }
}

/**
 * This preview and the next differ only in the theme wrapper, so the same mock state can be
 * compared under both brand themes.
 */
@Preview
@Composable
private fun Sim2CardVerificationScreenPreviewTele2() {
    Tele2AppThemeV3 {
        Sim2CardVerificationScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

@Preview
@Composable
private fun Sim2CardVerificationScreenPreviewTalrevia() {
    TalreviaAppThemeV3 {
        Sim2CardVerificationScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

/**
 * The function is internal, so code anywhere in this module can use it, not only the previews.
 * isAgreementChecked is true, so the previews show the button enabled. The instructions mix empty
 * and non-empty subtitles, so both branches of the subtitle check in InstructionWidget appear.
 */
internal fun mockUiState(): Sim2CardVerificationUiState = Sim2CardVerificationUiState(
    title = "Как проходит проверка",
    subtitle = "Для первого перевода нужно подтвердить личность у наших партнёров Wooppay.\n\nПроверка занимает несколько минут и проводится только один раз",
    agreement = "Соглашаюсь на <a href=\"https://id.wooppay.com/site/agreement\">обработку</a>",
    buttonText = "Начать проверку",
    instructions = immutableListOf(
        Sim2CardVerificationDvo.InstructionDvo(
            title = "Введите свой ИИН",
            subtitle = String.empty,
        ),
        Sim2CardVerificationDvo.InstructionDvo(
            title = "Укажите место работы",
            subtitle = "Достаточно ввести название компании",
        ),
        Sim2CardVerificationDvo.InstructionDvo(
            title = "Сделайте своё фото для подтверждения личности",
            subtitle = String.empty,
        ),
    ),
    isAgreementChecked = true,
)
