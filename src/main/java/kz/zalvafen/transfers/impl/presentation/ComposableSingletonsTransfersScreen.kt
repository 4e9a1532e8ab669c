package kz.zalvafen.transfers.impl.presentation

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType
import kz.zalvafen.transfers.api.presentation.model.TransfersDvo

@Suppress("TestFunctionName")
internal object ComposableSingletonsTransfersScreen {
	/**
	 * Renders TransfersScreen with fixed sample items and a no-op onAction, so clicks change
	 * nothing. All three items share an empty id and the TRANSFER code, so only their title and
	 * description tell them apart.
	 */
	val lambda: @Composable () -> Unit = {
		TransfersScreen(
			state = TransfersUiState(
				data = TransfersDvo(
					title = "Перевести",
					items = listOf(
						TransfersDvo.Item(
							id = String.empty,
							title = "По номеру телефона",
							description = "На баланс любого оператора РК\nили на счёт в банке",
							operationCode = FinanceOperationType.TRANSFER,
							imageUrl = String.empty,
							iconCode = "path",
						),
						TransfersDvo.Item(
							id = String.empty,
							title = "На карту",
							description = "Любого банка РК",
							operationCode = FinanceOperationType.TRANSFER,
							imageUrl = String.empty,
							iconCode = "path",
						),
						TransfersDvo.Item(
							id = String.empty,
							title = "По номеру телефона",
							description = "МИР, Visa РФ, MasterCard РФ",
							operationCode = FinanceOperationType.TRANSFER,
							imageUrl = String.empty,
							iconCode = "path",
						),
					),
				),
			),
			onAction = {},
		)
	}
}
