/*
 * Preview-only compositions of TariffContractPaymentsWidget. Each field lays out a padded column,
 * spaced with theme tokens read from LocalAppThemeV3, that holds two widgets. One widget has a
 * status label and no description, and the other has a description and no status label.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.nbm.tariff.contract.api.domain.model.TariffContractPayments

/**
 * Each field is a parameterless composable lambda, so a preview can invoke it directly.
 */
internal object `ComposableSingletons$TariffContractPaymentsWidgetKt` {
	/**
	 * Shows both payment states for Talrevia. The Tele2 lambda below uses identical data, so only the
	 * operator differs.
	 */
	internal val talreviaPaymentsPreview: @Composable () -> Unit = {
		Column(
			modifier = Modifier.padding(
				horizontal = LocalAppThemeV3.spacing.brandSpace400,
				vertical = LocalAppThemeV3.spacing.brandSpace200,
			),
			verticalArrangement = Arrangement.spacedBy(
				space = LocalAppThemeV3.spacing.brandSpace200,
			),
			horizontalAlignment = Alignment.Start,
		) {
			// Status-label case: description is null, and 6 of 12 payments are counted as paid.
			val payments = TariffContractPayments(
				title = "Оплата по контракту",
				description = null,
				statusLabel = "Платёж просрочен",
				totalPaidQuantity = 6,
				totalQuantity = 12,
			)
			// Remembered so the no-op click handler stays the same instance across recompositions.
			val onDetailsClick = remember { {} }
			TariffContractPaymentsWidget(
				payments = payments,
				onDetailsClick = onDetailsClick,
				operatorType = OperatorType.Talrevia,
			)
			// Description case: statusLabel is null, and the counts give 3 of 12 paid.
			val otherPayments = TariffContractPayments(
				title = "Оплата по контракту",
				description = "Оплачено платежей: 1 из 12",
				statusLabel = null,
				totalPaidQuantity = 3,
				totalQuantity = 12,
			)
			// Kept apart from the first handler, though both handlers do nothing.
			val onOtherDetailsClick = remember { {} }
			TariffContractPaymentsWidget(
				payments = otherPayments,
				onDetailsClick = onOtherDetailsClick,
				operatorType = OperatorType.Talrevia,
			)
		}
	}

	/**
	 * Same two samples as the Talrevia variant, rendered with the Tele2 operator.
	 */
	internal val tele2PaymentsPreview: @Composable () -> Unit = {
		Column(
			modifier = Modifier.padding(
				horizontal = LocalAppThemeV3.spacing.brandSpace400,
				vertical = LocalAppThemeV3.spacing.brandSpace200,
			),
			verticalArrangement = Arrangement.spacedBy(
				space = LocalAppThemeV3.spacing.brandSpace200,
			),
			horizontalAlignment = Alignment.Start,
		) {
			// Same status-label sample as in the Talrevia field, with 6 of 12 paid.
			val payments = TariffContractPayments(
				title = "Оплата по контракту",
				description = null,
				statusLabel = "Платёж просрочен",
				totalPaidQuantity = 6,
				totalQuantity = 12,
			)
			val onDetailsClick = remember { {} }
			TariffContractPaymentsWidget(
				payments = payments,
				onDetailsClick = onDetailsClick,
				operatorType = OperatorType.Tele2,
			)
			// Description sample with no status label and 3 of 12 paid, matching the Talrevia
			// field.
			val otherPayments = TariffContractPayments(
				title = "Оплата по контракту",
				description = "Оплачено платежей: 1 из 12",
				statusLabel = null,
				totalPaidQuantity = 3,
				totalQuantity = 12,
			)
			val onOtherDetailsClick = remember { {} }
			// Second widget under the Tele2 operator, placed below the first with the column's
			// spacing.
			TariffContractPaymentsWidget(
				payments = otherPayments,
				onDetailsClick = onOtherDetailsClick,
				operatorType = OperatorType.Tele2,
			)
		}
	}
}
