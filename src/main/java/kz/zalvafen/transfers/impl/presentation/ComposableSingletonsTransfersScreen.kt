package kz.zalvafen.transfers.impl.presentation

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType
import kz.zalvafen.transfers.api.presentation.model.TransfersDvo

@Suppress("TestFunctionName")
internal object ComposableSingletonsTransfersScreen {
	/**
	 * Renders TransfersScreen with fixed sample items and a no-op onAction, so clicks change
	 * nothing. All three items share an empty code and the TRANSFER type, so only their title and
	 * subtitle tell them apart.
	 */
	val lambda: @Composable () -> Unit = {
		TransfersScreen(
			uiState = TransfersUiState(
				transfers = TransfersDvo(
					title = "Перевести",
					items = listOf(
						TransfersDvo.Item(
							code = String.empty,
							title = "По номеру телефона",
							subtitle = "На баланс любого оператора РК\nили на счёт в банке",
							type = FinanceOperationType.TRANSFER,
							iconUrl = String.empty,
							path = "path",
						),
						TransfersDvo.Item(
							code = String.empty,
							title = "На карту",
							subtitle = "Любого банка РК",
							type = FinanceOperationType.TRANSFER,
							iconUrl = String.empty,
							path = "path",
						),
						TransfersDvo.Item(
							code = String.empty,
							title = "По номеру телефона",
							subtitle = "МИР, Visa РФ, MasterCard РФ",
							type = FinanceOperationType.TRANSFER,
							iconUrl = String.empty,
							path = "path",
						),
					),
				),
			),
			onAction = {},
		)
	}
}
