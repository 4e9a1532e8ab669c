/*
 * Turns a RefillUi into a RefillMainUiState.RefillItem, wrapping display values as ResourceText.
 * The phone is formatted with the core UI toPhoneFormat and the title is wrapped as a plain
 * string.
 */
package kz.zalvafen.mfs.finance.impl.presentation.mapper.refill

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.existent.RefillMainUiState
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.RefillUi

class RefillUiToRefillItemMapper(
    private val decimalFormatter: DecimalFormatter,
) : Mapper<RefillUi, RefillMainUiState.RefillItem>() {
    override fun map(from: RefillUi): RefillMainUiState.RefillItem {
        // The amount stays a resource reference, so its text comes from R.string.mfs_amount_text
        // with the decimal-formatted amount string as its single argument. Id and type are copied
        // unchanged.
        return RefillMainUiState.RefillItem(
            id = from.id,
            phone = ResourceText.String(from.phone.toPhoneFormat()),
            title = ResourceText.String(from.title),
            amount = ResourceText.Res(
                id = R.string.mfs_amount_text,
                args = arrayOf(decimalFormatter.formatText(from.amount)),
            ),
            type = from.type,
        )
    }
}
