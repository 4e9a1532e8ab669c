/*
 * Non-null domain form of the transfers data, with each entry's type held as a
 * FinanceOperationType instead of raw text.
 */
package kz.zalvafen.transfers.api.domain.model

import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType

data class Transfers(
    val title: String,
    val items: List<Item>
) {

    data class Item(
        val code: String,
        val title: String,
        val subtitle: String,
        val type: FinanceOperationType,
        val iconUrl: String,
        val path: String
    )

}
