/*
 * Renders the purchase-attempts dialog of the Asyq game in Compose, choosing a layout from an
 * AsyqPurchaseDialogState: a row of tappable pack cards, a message with a column of action
 * buttons, or a title with a spinner. Every layout goes through BuyAttemptsCard, which centres an
 * AsyqDialogWidget over the full screen, and every layout uses DialogTitle for its header. Taps
 * leave only through two callbacks: onPackClick with a pack's numeric code and onButtonClick with
 * a button's action string. The dialog holds no state of its own, so the caller moves it between
 * states. Colours come from the AsyqTheme and from flappyGameColors, which the previews supply via
 * FlappyGameColorProvider.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.buyattempts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.asyq.impl.domain.model.buyattempts.AsyqBuyAttemptsInfo
import kz.zalvafen.gamification.asyq.impl.domain.exception.AsyqSubscriptionException
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme
import kz.zalvafen.gamification.asyq.impl.presentation.theme.Tele2FlappyGameColors
import kz.zalvafen.gamification.asyq.impl.presentation.theme.FlappyGameColorProvider
import kz.zalvafen.gamification.asyq.impl.presentation.theme.flappyGameColors
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqDialogWidget
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqHeart
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqTitle
import kz.zalvafen.gamification.asyq.impl.presentation.widget.button.AsyqButton
import kz.zalvafen.gamification.asyq.impl.presentation.widget.button.toAsyqButtonType
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Gap between the attempts count and the heart icon inside a pack card.
 */
private val PackLivesSpacing = 6.dp

@Composable
internal fun AsyqBuyAttemptsDialog(
    state: AsyqPurchaseDialogState,
    theme: AsyqTheme,
    onPackClick: (attemptsCount: Int) -> Unit,
    onButtonClick: (action: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Hidden emits nothing, so the caller can keep this composable in the tree and only switch
    // state. Confirmation and RefillBalance share MessageDialog, but RefillBalance takes its text
    // and buttons from the exception (title, subtitle, buttons) instead of from a page.
    when (state) {
        AsyqPurchaseDialogState.Hidden -> Unit

        is AsyqPurchaseDialogState.PackSelection -> PackSelectionDialog(
            page = state.page,
            theme = theme,
            onPackClick = onPackClick,
            modifier = modifier,
        )

        is AsyqPurchaseDialogState.Confirmation -> MessageDialog(
            title = state.page.title,
            description = state.page.description,
            buttons = immutableListOf(state.page.buttons),
            theme = theme,
            onButtonClick = onButtonClick,
            modifier = modifier,
        )

        is AsyqPurchaseDialogState.Loading -> LoadingDialog(
            title = state.page.title,
            theme = theme,
            modifier = modifier,
        )

        is AsyqPurchaseDialogState.RefillBalance -> MessageDialog(
            title = state.exception.title,
            description = state.exception.subtitle,
            buttons = immutableListOf(state.exception.buttons),
            theme = theme,
            onButtonClick = onButtonClick,
            modifier = modifier,
        )
    }
}

@Composable
private fun PackSelectionDialog(
    page: AsyqBuyAttemptsInfo.Page,
    theme: AsyqTheme,
    onPackClick: (attemptsCount: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    BuyAttemptsCard(
        theme = theme,
        modifier = modifier,
    ) {
        DialogTitle(title = page.title)
        DialogDescription(description = page.description)
        Row(
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace600)
                .testTagAsId("AsyqBuyAttemptsPacks"),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
            verticalAlignment = Alignment.Top,
        ) {
            // One PackCard per server button, in a single non-scrolling row. The count on the card
            // comes from AsyqAttemptPack.attemptsByServiceId, but a tap passes the button code
            // itself parsed as Int: code "500" calls onPackClick(500), while a null or non-numeric
            // code makes the tap do nothing.
            page.buttons.forEach { button ->
                PackCard(
                    attemptsCount = AsyqAttemptPack.attemptsByServiceId(serviceId = button.code),
                    price = button.title,
                    theme = theme,
                    onClick = { button.code?.toIntOrNull()?.let(onPackClick) },
                )
            }
        }
    }
}

@Composable
private fun MessageDialog(
    title: String,
    description: String,
    buttons: ImmutableList<Button>,
    theme: AsyqTheme,
    onButtonClick: (action: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    BuyAttemptsCard(
        theme = theme,
        modifier = modifier,
    ) {
        DialogTitle(title = title)
        DialogDescription(description = description)
        // With no buttons, the column and its top padding are skipped, leaving only the title and
        // description.
        if (buttons.isNotEmpty()) {
            Column(
                modifier = Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace600),
                verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
                horizontalAlignment = Alignment.Start,
            ) {
                // Each button spans the full card width, a tap reports the button's action string,
                // and the button's domain type is mapped to an AsyqButton style.
                buttons.forEach { button ->
                    AsyqButton(
                        text = button.title,
                        theme = theme,
                        onClick = { onButtonClick(button.action) },
                        modifier = Modifier.fillMaxWidth(),
                        type = button.type.toAsyqButtonType(),
                    )
                }
            }
        }
    }
}

@Composable
private fun LoadingDialog(
    title: String,
    theme: AsyqTheme,
    modifier: Modifier = Modifier,
) {
    BuyAttemptsCard(
        theme = theme,
        modifier = modifier,
    ) {
        DialogTitle(title = title)
        // No buttons are offered in this layout, so it stays on screen until the caller changes
        // state.
        CircularProgressIndicator(
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace600)
                .testTagAsId("AsyqBuyAttemptsLoading"),
            color = theme.primaryColor(),
        )
    }
}

@Composable
private fun PackCard(
    attemptsCount: Int,
    price: String,
    theme: AsyqTheme,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole card is the click target through clickableRipple. The padding given here applies
    // inside the widget and comes from theme spacing tokens.
    AsyqDialogWidget(
        modifier = modifier
            .testTagAsId("AsyqBuyAttemptsPackCard")
            .clickableRipple(onClick = onClick),
        padding = PaddingValues(
            horizontal = LocalAppThemeV3.spacing.brandSpace400,
            vertical = LocalAppThemeV3.spacing.brandSpace300,
        ),
        theme = theme,
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(PackLivesSpacing),
                verticalAlignment = Alignment.Bottom,
            ) {
                // offset moves the drawn number 5dp down without changing its measured size, so
                // the Row's bottom alignment with the heart is computed from the unshifted text.
                AsyqTitle(
                    text = attemptsCount.toString(),
                    theme = theme,
                    modifier = Modifier.offset(y = 5.dp),
                    textColor = theme.primaryColor(),
                    shadowColor = theme.dividerColor(),
                )
                // The heart is tinted with the same primary colour as the count. In the price
                // label that follows, modifier order matters: the first top padding sits outside
                // the coloured background, while the later vertical padding sits inside it. Its
                // fixed 76dp width gives every card an equal label.
                AsyqHeart(
                    theme = theme,
                    tint = theme.primaryColor(),
                )
            }
            Text(
                modifier = Modifier
                    .padding(top = LocalAppThemeV3.spacing.brandSpace200)
                    .width(76.dp)
                    .background(theme.primaryColor())
                    .padding(vertical = LocalAppThemeV3.spacing.brandSpace100),
                text = price,
                style = LocalAppThemeV3.typography.bodyRegularLarge,
                color = LocalAppThemeV3.flappyGameColors.textColor,
                textAlign = TextAlign.Center,
            )
        },
    )
}

@Composable
private fun BuyAttemptsCard(
    theme: AsyqTheme,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The outer Box fills the screen and receives the caller's modifier. The card is centred with
    // align(Center), which overrides the Box's TopStart alignment for this child. Horizontal
    // padding comes before fillMaxWidth, so the card takes the parent width minus brandSpace400 on
    // each side.
    Box(
        modifier = modifier
            .fillMaxSize()
            .testTagAsId("AsyqBuyAttemptsDialog"),
        contentAlignment = Alignment.TopStart,
    ) {
        AsyqDialogWidget(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .fillMaxWidth(),
            padding = DialogPadding,
            theme = theme,
            content = content,
        )
    }
}

@Composable
private fun DialogTitle(
    title: String,
) {
    // fillMaxWidth lets TextAlign.Center centre the title across the whole card. Its colour is
    // read from flappyGameColors, so a provider must be in scope, as the previews arrange.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .testTagAsId("AsyqBuyAttemptsTitle"),
        text = title,
        style = LocalAppThemeV3.typography.titleBrandMedium,
        color = LocalAppThemeV3.flappyGameColors.headerColor,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun DialogDescription(
    description: String,
) {
    // An empty description emits nothing, including its top spacing. Every preview passes an empty
    // string, so none of them show this text.
    if (description.isEmpty()) return
    // The description is passed to HtmlText rather than plain Text, with centred tertiary-colour
    // styling.
    HtmlText(
        modifier = Modifier
            .padding(top = LocalAppThemeV3.spacing.brandSpace200)
            .fillMaxWidth()
            .testTagAsId("AsyqBuyAttemptsDescription"),
        text = description,
        style = LocalAppThemeV3.typography.bodyRegularLarge,
        color = LocalAppThemeV3.color.textBaseTertiary,
        textAlign = TextAlign.Center,
    )
}

/**
 * Inner padding of the dialog card, used only by BuyAttemptsCard; pack cards set their own padding
 * from spacing tokens.
 */
private val DialogPadding = PaddingValues(
    start = 16.dp,
    top = 32.dp,
    end = 16.dp,
    bottom = 40.dp,
)

/**
 * Each preview shows one dialog state with a different AsyqTheme season. Here the pack codes "50"
 * and "500" would reach onPackClick as 50 and 500.
 */
@Preview(showBackground = true)
@Composable
private fun PackSelectionDialogPreview() {
    Tele2BuyAttemptsTheme {
        AsyqBuyAttemptsDialog(
            state = AsyqPurchaseDialogState.PackSelection(
                page = AsyqBuyAttemptsInfo.Page(
                    type = AsyqBuyAttemptsInfo.Page.Type.ATTEMPTS,
                    title = "Получить дополнительные попытки",
                    description = "",
                    buttons = listOf(
                        previewButton(title = "50 ₸", action = "page", code = "50"),
                        previewButton(title = "500 ₸", action = "page", code = "500"),
                    ),
                ),
            ),
            theme = AsyqTheme.SUMMER,
            onPackClick = {},
            onButtonClick = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ConfirmationDialogPreview() {
    Tele2BuyAttemptsTheme {
        AsyqBuyAttemptsDialog(
            state = AsyqPurchaseDialogState.Confirmation(
                page = AsyqBuyAttemptsInfo.Page(
                    type = AsyqBuyAttemptsInfo.Page.Type.CONFIRMATION,
                    title = "Вы получили 1 попытку",
                    description = "",
                    buttons = listOf(
                        previewButton(
                            title = "Сыграть",
                            action = "openDeeplink",
                            type = Button.Type.SECONDARY,
                        ),
                        previewButton(title = "Продолжить замес", action = "resumeSession"),
                    ),
                ),
            ),
            theme = AsyqTheme.SPRING,
            onPackClick = {},
            onButtonClick = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun LoadingDialogPreview() {
    Tele2BuyAttemptsTheme {
        AsyqBuyAttemptsDialog(
            state = AsyqPurchaseDialogState.Loading(
                page = AsyqBuyAttemptsInfo.Page(
                    type = AsyqBuyAttemptsInfo.Page.Type.LOADING,
                    title = "Транзакция\nвыполняется...",
                    description = "",
                    buttons = emptyList(),
                ),
            ),
            theme = AsyqTheme.WINTER,
            onPackClick = {},
            onButtonClick = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun RefillBalanceDialogPreview() {
    // trimMargin strips everything up to and including the '|' on the second line, giving a
    // two-line subtitle without the source indentation.
    Tele2BuyAttemptsTheme {
        AsyqBuyAttemptsDialog(
            state = AsyqPurchaseDialogState.RefillBalance(
                exception = AsyqSubscriptionException(
                    title = "Недостаточно средств на балансе",
                    subtitle = """Пополните баланс
                |для получения попыток""".trimMargin(),
                    buttons = listOf(
                        previewButton(title = "Пополнить счет", action = "page"),
                    ),
                ),
            ),
            theme = AsyqTheme.AUTUMN,
            onPackClick = {},
            onButtonClick = {},
        )
    }
}

/**
 * Builds a preview Button that is enabled, has the NATIVE action type, is PRIMARY unless told
 * otherwise, and has no code unless one is given. Only the pack-selection preview passes codes.
 */
private fun previewButton(
    title: String,
    action: String,
    code: String? = null,
    type: Button.Type = Button.Type.PRIMARY,
) = Button(
    title = title,
    action = action,
    type = type,
    enabled = true,
    actionType = Button.ActionType.NATIVE,
    code = code,
)

@Composable
private fun Tele2BuyAttemptsTheme(
    content: @Composable () -> Unit,
) {
    Tele2AppThemeV3 {
        Tele2AppThemeV3 {
            // Binds Tele2FlappyGameColors to FlappyGameColorProvider, which the flappyGameColors
            // lookups for the title colour and the price text read.
            CompositionLocalProvider(
                FlappyGameColorProvider provides Tele2FlappyGameColors,
                content = content,
            )
        }
    }
}
