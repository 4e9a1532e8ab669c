/*
 * Renders a balance top-up sheet from a ReplenishBalanceUiState: a column with rounded top corners
 * holding a title, a subtitle, one banner per wrapper and an optional main button. Taps are not
 * handled here. Each tap becomes a ReplenishBalanceAction passed to onAction, so the caller owns
 * the state and decides what happens. The preview builds a sample state, and two further previews
 * show it under different app themes.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.replenish

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import coil.compose.rememberAsyncImagePainter

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.core.ui.model.wrapper.WrapperDvo
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
internal fun ReplenishBalanceScreen(
	uiState: ReplenishBalanceUiState,
	onAction: (ReplenishBalanceAction) -> Unit
) {
	// Clip comes before background so the fill is cut to the rounded top corners. With background
	// first, the fill would be drawn square and only later content would be clipped.
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.clip(
				RoundedCornerShape(
					topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
					topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300
				)
			)
			.background(LocalAppThemeV3.color.textBaseConstant)
			.testTagAsId("ReplenishBalanceScreenContent")
	) {
		Text(
			text = uiState.title,
			modifier = Modifier
				.padding(
					horizontal = LocalAppThemeV3.spacing.brandSpace400,
					vertical = LocalAppThemeV3.spacing.brandSpace300
				)
				.testTagAsId("ReplenishBalanceScreenTitle"),
			color = LocalAppThemeV3.color.textBaseDefault,
			style = LocalAppThemeV3.typography.titleBrandMedium
		)

		Text(
			text = uiState.subtitle,
			modifier = Modifier
				.padding(
					start = LocalAppThemeV3.spacing.brandSpace400,
					end = LocalAppThemeV3.spacing.brandSpace400,
					bottom = LocalAppThemeV3.spacing.brandSpace400
				)
				.testTagAsId("ReplenishBalanceScreenSubtitle"),
			color = LocalAppThemeV3.color.textBaseSecondary,
			style = LocalAppThemeV3.typography.bodyRegularLarge
		)

		// Each banner's click sends back its own wrapperDvo, so the handler can tell which item
		// was tapped. An empty list simply renders no banners.
		uiState.wrappers.forEach { wrapperDvo ->
			WrapperWidget(
				wrapper = wrapperDvo,
				onClick = { onAction(ReplenishBalanceAction.OnWrapperItemClicked(wrapperDvo)) }
			)
		}

		// When the button is null, nothing is emitted, including its padding, so the sheet ends
		// right after the last banner.
		when (val button = uiState.button) {
			null -> Unit
			else -> {
				// The label, type and enabled flag all come from the ButtonDvo. The whole dvo is
				// returned on click so the handler can read its other fields.
				MainButton(
					text = button.title,
					onClick = { onAction.invoke(ReplenishBalanceAction.OnButtonClicked(button)) },
					modifier = Modifier
						.padding(
							start = LocalAppThemeV3.spacing.brandSpace400,
							top = LocalAppThemeV3.spacing.brandSpace400,
							end = LocalAppThemeV3.spacing.brandSpace400,
							bottom = LocalAppThemeV3.spacing.brandSpace200
						)
						.testTagAsId("ReplenishBalanceScreenMainButton"),
					type = button.type,
					enabled = button.enabled
				)
			}
		}
	}
}

@Composable
private fun WrapperWidget(
	wrapper: WrapperDvo,
	onClick: () -> Unit
) {
	// An empty subtitle is passed as null rather than as an empty string, so the banner gets no
	// subtitle value at all.
	BannerWrapper(
		item = DataContentItem(
			title = wrapper.title,
			subTitle = wrapper.subtitle.takeIf { it.isNotEmpty() }
		),
		color = BannerWrapperDefaults.Color.Default,
		content = {
			RightIcon(
				onClick = onClick,
				{
					// The icon is loaded asynchronously from wrapper.iconUrl through Coil's
					// painter, which is remembered across recompositions.
					Icon(
						painter = rememberAsyncImagePainter(
							wrapper.iconUrl
						)
					)
				}
			) {}
		},
		modifier = Modifier
			.fillMaxWidth()
			.testTagAsId("WrapperWidget_${wrapper.action}")
	)
}

/**
 * Sets no theme itself and reads LocalAppThemeV3 from whatever encloses it. For that reason the
 * themed previews below wrap it.
 */
@Composable
private fun ReplenishBalanceScreenPreview() {
	ReplenishBalanceScreen(
		uiState = ReplenishBalanceUiState(
			title = "Нужно пополнить баланс",
			subtitle = "Введите сумму и пополните баланс с карты \n\n" +
					"Для повторных платежей можно настроить «Автопополнение» в разделе «Финансы», " +
					"чтобы больше на это не отвлекаться",
			wrappers = immutableListOf(
				WrapperDvo(
					title = "С банковской карты",
					iconUrl = "link",
					action = "replenish",
					subtitle = "Пополнение"
				),
				WrapperDvo(
					title = "С банковской карты",
					iconUrl = "link",
					action = "replenish",
					subtitle = "Пополнение"
				),
				WrapperDvo(
					title = "С банковской карты",
					iconUrl = "link",
					action = "replenish",
					subtitle = "Пополнение"
				)
			),
			button = ButtonDvo.MainButton(
				"Отмена",
				"cancel",
				MainButtonType.Primary,
				true,
				Button.ActionType.NATIVE,
				null
			)
		),
		onAction = {}
	)
}

/**
 * Supplies the theme that LocalAppThemeV3 resolves to inside the shared preview.
 */
@Composable
private fun Tele2ReplenishBalanceScreenPreview() {
	Tele2AppThemeV3 {
		ReplenishBalanceScreenPreview()
	}
}

/**
 * Same preview as above, rendered under the other theme's tokens for side-by-side comparison.
 */
@Composable
private fun TalreviaReplenishBalanceScreenPreview() {
	TalreviaAppThemeV3 {
		ReplenishBalanceScreenPreview()
	}
}
