/*
 * Builds the title/value rows for a result screen, taking titles from string resources, amounts
 * from DecimalFormatter and phones from toPhoneFormat. Two public methods take a finished
 * SimToCardTransfer or RefillBalance directly. getResultItems instead stores its Operation in a
 * field and dispatches on the type to private builders that read that field, so those builders
 * depend on it being set first.
 */
package kz.zalvafen.finance.presentation.result

import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.finance.R
import kz.zalvafen.finance.domain.model.MfsOperationType
import kz.zalvafen.finance.domain.model.refill.balance.RefillBalance
import kz.zalvafen.finance.domain.model.transfer.card.SimToCardTransfer
import kz.zalvafen.finance.presentation.model.Operation
import kz.zalvafen.finance.presentation.model.result.ResultItemUi

internal class ResultDataFactory(
    private val resourceManager: ResourceManager,
    private val decimalFormatter: DecimalFormatter,
) {

    /**
     * Only getResultItems sets this field, and the private builders read it. Reading it before the
     * first getResultItems call throws UninitializedPropertyAccessException.
     */
    private lateinit var operation: Operation

    /**
     * Stores the operation before dispatching because the private builders take no parameters. Any
     * type other than TRANSFER or PAYMENT throws UnknownError instead of returning a list.
     */
    fun getResultItems(operation: Operation): List<ResultItemUi> {
        this.operation = operation

        return when (operation.operationType) {
            MfsOperationType.TRANSFER -> getResultItemsForTransfer()
            MfsOperationType.PAYMENT -> getResultItemsForPayment()
            else -> throw UnknownError()
        }
    }

    /**
     * Returns four rows in a fixed order: amount, fee, recipient and sender phone. Amount and fee
     * pass through toString before formatting, so the formatter gets their default text form. The
     * recipient is shown unchanged.
     */
    fun getResultItemsForSimToCardTransfer(transfer: SimToCardTransfer): List<ResultItemUi> {
        return listOf(
            ResultItemUi(
                resourceManager.getString(R.string.mfs_result_transfer_amount),
                resourceManager.getString(
                    R.string.mfs_result_amount,
                    decimalFormatter.formatText(transfer.amount.toString())
                )
            ),
            ResultItemUi(
                resourceManager.getString(R.string.mfs_fee),
                resourceManager.getString(
                    R.string.mfs_result_amount,
                    decimalFormatter.formatText(transfer.fee.toString())
                )
            ),
            ResultItemUi(
                resourceManager.getString(R.string.mfs_sim_to_card_to_account_title),
                transfer.recipient
            ),
            ResultItemUi(
                resourceManager.getString(R.string.mfs_result_transfer_from),
                transfer.senderPhoneNum.toPhoneFormat()
            ),
        )
    }

    /**
     * Returns three rows: amount, recipient phone in display format, and the masked card number
     * shown unchanged.
     */
    fun getResultItemsForRefillBalance(refillBalance: RefillBalance): List<ResultItemUi> {
        return listOf(
            ResultItemUi(
                resourceManager.getString(R.string.mfs_refill_balance_result_amount_title),
                resourceManager.getString(
                    R.string.mfs_result_amount,
                    decimalFormatter.formatText(refillBalance.amount.toString())
                )
            ),
            ResultItemUi(
                resourceManager.getString(R.string.mfs_refill_balance_result_phone_title),
                refillBalance.recipientMobNum.toPhoneFormat()
            ),
            ResultItemUi(
                resourceManager.getString(R.string.mfs_refill_balance_result_card_title),
                refillBalance.maskedCardNum
            ),
        )
    }

    /**
     * Operation.amount is already a string and goes straight to the formatter. Both the sender and
     * the recipient are formatted as phone numbers here.
     */
    private fun getResultItemsForTransfer(): List<ResultItemUi> {
        return listOf(
            ResultItemUi(
                resourceManager.getString(R.string.mfs_result_transfer_amount),
                resourceManager.getString(R.string.mfs_result_amount, decimalFormatter.formatText(operation.amount))
            ),
            ResultItemUi(
                resourceManager.getString(R.string.mfs_result_transfer_from),
                operation.fromPhone.toPhoneFormat()
            ),
            ResultItemUi(
                resourceManager.getString(R.string.mfs_result_transfer_to),
                operation.toAccount.toPhoneFormat()
            )
        )
    }

    /**
     * Uses the same amount and sender rows as for transfers but with payment labels. Here
     * toAccount is shown raw, while the transfer rows phone-format it.
     */
    private fun getResultItemsForPayment(): List<ResultItemUi> {
        return listOf(
            ResultItemUi(
                resourceManager.getString(R.string.mfs_result_transfer_amount),
                resourceManager.getString(R.string.mfs_result_amount, decimalFormatter.formatText(operation.amount))
            ),
            ResultItemUi(
                resourceManager.getString(R.string.mfs_result_payment_from),
                operation.fromPhone.toPhoneFormat()
            ),
            ResultItemUi(
                resourceManager.getString(R.string.mfs_result_payment_to),
                operation.toAccount
            )
        )
    }
}
