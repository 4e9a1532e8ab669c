/*
 * Holds lambdas that draw SubServiceDetailsScreen from a fixed SubServiceDetailsUiState and an
 * onAction handler that does nothing, so the screen renders without any state source; both lambdas
 * build the same state.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.details

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSubServiceDetailsScreenKt {
	/**
	 * The description uses \n\n breaks, so it renders as three paragraphs separated by blank
	 * lines; onAction ignores every action, so the close and button actions have no effect here.
	 */
	internal val extraGigabytesPreview: @Composable () -> Unit = {
		SubServiceDetailsScreen(
			uiState = SubServiceDetailsUiState(
				title = "10 дополнительных ГБ к вашему тарифу",
				description = "Каждый месяц пользователям Tele2 Premium начисляется по 10 ГБ в дополнение к ресурсам тарифа \n\nПри этом сервисы, которые входят в подписку — не расходуют интернет \n\nДополнительные ГБ блокируются, если не оплатить подписку или тариф",
				imageUrl = "url"
			),
			onAction = {}
		)
	}

	/**
	 * Renders the same sample state as extraGigabytesPreview.
	 */
	internal val extraGigabytesPreviewCopy: @Composable () -> Unit = {
		SubServiceDetailsScreen(
			uiState = SubServiceDetailsUiState(
				title = "10 дополнительных ГБ к вашему тарифу",
				description = "Каждый месяц пользователям Tele2 Premium начисляется по 10 ГБ в дополнение к ресурсам тарифа \n\nПри этом сервисы, которые входят в подписку — не расходуют интернет \n\nДополнительные ГБ блокируются, если не оплатить подписку или тариф",
				imageUrl = "url"
			),
			onAction = {}
		)
	}
}
