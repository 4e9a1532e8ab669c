/*
 * Draws the screen where a user sets up a refill by tariff, from a RefillByTariffUiState, and
 * reports every tap upward as a RefillByTariffAction through onAction. The screen keeps no state
 * of its own, so the state holder must supply new state for anything to change on screen.
 * RefillByTariffScreen puts Content inside LCEStateWidget in the scaffold's content area and
 * places the main button in the bottom bar. A loader overlay is added on top when isLoaderVisible
 * is set.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.tariff

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContent
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toGrayLceText
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.select.SelectWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.tooltip.TooltipBuilder
import kz.zalvafen.core.ui.compose.widget.tooltip.TooltipWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.extensions.getDefaultBuilder
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.TariffUi
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Passed as yOff to getDefaultBuilder to place the tooltip balloon for the phone selector.
 */
private const val ARROW_Y_OFFSET = -150

/**
 * The default SnackbarHostState is remembered here, but a caller can pass its own host so it can
 * show snackbars on this screen from outside; rememberScaffoldState wraps whichever host is used.
 */
@Composable
fun RefillByTariffScreen(
	state: RefillByTariffUiState,
	snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
	onAction: (RefillByTariffAction) -> Unit,
) {
	// The bottom bar sits outside the Box that holds the overlay, so whether the button can be
	// tapped depends only on state.isBtnEnabled.
	SnackbarScaffold(
		scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
		bottomBar = {
			MainButton(
				text = stringResource(R.string.mfs_refill_add_refill_btn),
				onClick = { onAction(RefillByTariffAction.OnBtnClick) },
				modifier = Modifier
					.padding(LocalAppTheme.current.spacing.paddingL)
					.testTagAsId("RefillByTariffScreenButton"),
				enabled = state.isBtnEnabled,
			)
		},
		content = { contentPadding ->
			Box(
				modifier = Modifier
					.padding(contentPadding)
					.testTagAsId("RefillByTariffScreenLCEStateWidget")
					.fillMaxSize(),
				contentAlignment = Alignment.TopStart,
			) {
				// The trailing lambda is the content slot that is handed state.lceState.
				LCEStateWidget(state = state.lceState) {
					// Content comes before the overlay so that the overlay is placed after it, in
					// line with the comment below.
					Content(state, onAction)
					if (state.isLoaderVisible) {
						// Full-size overlay with the loader on top of the content
						Box(
							modifier = Modifier
								.fillMaxSize()
								.clickable(
									enabled = false,
									onClick = {},
								),
							contentAlignment = Alignment.Center,
						) {
							// The indicator's size and colour come from the current theme, as the
							// rest of the screen's styling does.
							CircularProgressIndicator(
								modifier = Modifier
									.testTagAsId("RefillByTariffScreenLoader")
									.size(LocalAppTheme.current.sizing.sizeXL),
								color = LocalAppTheme.current.colors.colorIcon,
							)
						}
					}
				}
			}
		},
	)
}

/**
 * Lays out, from top to bottom, the info text, the phone selector with its tooltip, one row per
 * tariff item and the card selector. The phone selector and the card selector each send their own
 * action.
 */
@Composable
private fun Content(
	state: RefillByTariffUiState,
	onAction: (RefillByTariffAction) -> Unit,
) {
	// verticalScroll comes before padding, so the padding is inside the scrolled area and scrolls
	// with the content.
	Column(
		modifier = Modifier
			.fillMaxSize()
			.verticalScroll(rememberScrollState())
			.padding(LocalAppTheme.current.spacing.paddingL)
			.testTagAsId("RefillByTariffScreenColumn"),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		// Fixed info text from resources that does not depend on state.
		Text(
			text = stringResource(R.string.mfs_refill_by_tariff_info_title),
			modifier = Modifier
				.fillMaxWidth()
				.padding(bottom = LocalAppTheme.current.spacing.paddingL)
				.testTagAsId("RefillByTariffScreenTopText"),
			color = LocalAppTheme.current.colors.colorTextTertiary,
		)
		// The tooltip is shown only while state.shouldShowTooltip is true. Tapping the balloon and
		// dismissing it both send OnTooltipDismissed, so the state holder has a single action to
		// clear the flag. The hint is drawn only when phoneDescription is not null.
		TooltipWidget(
			content = {
				SelectWidget(
					label = stringResource(R.string.mfs_phone),
					value = state.phone.toPhoneFormat(),
					onClick = { onAction(RefillByTariffAction.OnPhoneInputClicked) },
					modifier = Modifier
						.testTagAsId("RefillByTariffScreenPhone")
						.padding(bottom = LocalAppTheme.current.spacing.paddingL),
					selectModifier = Modifier.fillMaxWidth(),
					hint = state.phoneDescription?.toStringCompose(),
					trailingIcon = if (state.hasMultiUsers) {
						// The expand icon appears only when hasMultiUsers is set, but the click
						// sends OnPhoneInputClicked in both cases.
						rememberVectorPainter(Icons.Default.ExpandMore)
					} else null,
				)
			},
			tooltipContent = {
				Text(text = stringResource(R.string.mfs_refill_by_tariff_connected_phone_tooltip))
			},
			shouldShowTooltip = state.shouldShowTooltip,
			builder = TooltipBuilder().getDefaultBuilder(yOff = ARROW_Y_OFFSET),
			onBalloonClick = { onAction(RefillByTariffAction.OnTooltipDismissed) },
			onBalloonDismiss = { onAction(RefillByTariffAction.OnTooltipDismissed) },
		)

		// Adds one row per item, and an empty list adds none. The index in the test tag gives each
		// row a distinct id; for example, two items get "RefillByTariffScreenTariffItem0" and
		// "RefillByTariffScreenTariffItem1".
		state.tariffItems.forEachIndexed { index, tariffItem ->
			DataContent(
				modifier = Modifier
					.padding(bottom = LocalAppTheme.current.spacing.paddingL)
					.testTagAsId("RefillByTariffScreenTariffItem$index"),
				title = tariffItem.title,
				subTitle = tariffItem.subTitle,
				value = tariffItem.fee,
			)
		}

		// This last element has no bottom padding, and its value comes from state.pickCardsTitle.
		SelectWidget(
			label = stringResource(R.string.mfs_refill_balance_choose_card),
			value = state.pickCardsTitle.toStringCompose(),
			onClick = { onAction(RefillByTariffAction.PickCardClick) },
			modifier = Modifier.testTagAsId("RefillByTariffScreenSelectCard"),
			selectModifier = Modifier.fillMaxWidth(),
		)
	}
}

/**
 * The preview sets both isLoaderVisible and shouldShowTooltip to true, so it renders the loader
 * overlay and the tooltip together on top of the content.
 */
@Preview(
	showBackground = true,
	showSystemUi = true,
)
@Composable
private fun Tele2RefillByTariffScreenPreview() {
	Tele2AppTheme {
		// The phone is given as ten raw digits and passed through toPhoneFormat when drawn.
		// onAction ignores every event.
		RefillByTariffScreen(
			state = RefillByTariffUiState(
				phone = "7777777777",
				pickCardsTitle = "Mastercard 1111".toGrayLceText(),
				lceState = LCEState.Content,
				isBtnEnabled = true,
				isLoaderVisible = true,
				shouldShowTooltip = true,
				tariffItems = immutableListOf(
					TariffUi.TariffItem(
						fee = "0.00 ₸",
						title = "Абонентская плата",
						subTitle = "PLAN 1,2",
					),
					TariffUi.TariffItem(
						fee = "50.00 ₸",
						title = "Прочее",
						subTitle = "PLAN 1,2",
					),
				),
			),
			onAction = {},
		)
	}
}
