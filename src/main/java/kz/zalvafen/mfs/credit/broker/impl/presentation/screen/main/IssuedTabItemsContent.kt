/*
 * Renders one issued loan per list index by casting the item to Loan and showing its principal,
 * bank image and issue date in a row.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Loan

internal class IssuedTabItemsContent(private val items: List<Any?>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the entry is null or not a Loan.
        val item = items[index] as Loan
        // Index 3 gets the tag BrokerMainScreenLoanWrapper_3.
        val modifier = Modifier.testTagAsId("BrokerMainScreenLoanWrapper_$index")
        BrokerRightIconWrapper(
            text = item.principal,
            iconUrl = item.bankImgLink,
            modifier = modifier,
            secondaryText = item.issueDate,
        )
    }
}
