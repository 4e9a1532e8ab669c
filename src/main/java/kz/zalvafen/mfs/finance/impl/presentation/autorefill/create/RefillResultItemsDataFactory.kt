/*
 * Builds the three rows of a refill result screen from a RefillFormResponse. The rows are amount,
 * phone and card mask, in that order. Each title comes from a string resource.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create

import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.mfs.common.presentation.ext.toPhoneFormat
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillFormResponse
import kz.zalvafen.mfs.finance.impl.presentation.model.result.ResultItemUi

class RefillResultItemsDataFactory(
    private val decimalFormatter: DecimalFormatter,
    private val resourceManager: ResourceManager,
) {

    /**
     * The amount is formatted twice. For example, amount 5000 is first passed through formatText,
     * then inserted into the mfs_amount_text template, and the whole template result is formatted
     * again. The phone goes through toPhoneFormat, while the card mask is shown as is.
     */
    fun getResultItems(refillResponse: RefillFormResponse) = listOf(
        ResultItemUi(
            title = resourceManager.getString(R.string.mfs_refill_result_amount_text),
            subTitle = decimalFormatter.formatText(
                text = resourceManager.getString(
                    R.string.mfs_amount_text,
                    decimalFormatter.formatText(
                        text = refillResponse.amount.toString()
                    )
                )
            )
        ),
        ResultItemUi(
            title = resourceManager.getString(R.string.mfs_refill_result_phone_text),
            subTitle = refillResponse.phone.toPhoneFormat()
        ),
        ResultItemUi(
            title = resourceManager.getString(R.string.mfs_refill_result_from_card_text),
            subTitle = refillResponse.cardMask
        )
    )
}
