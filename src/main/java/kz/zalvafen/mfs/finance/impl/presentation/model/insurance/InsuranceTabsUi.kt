/*
 * Screen model for a titled tab bar in which each tab holds either insurance products or orders,
 * with the two kinds kept apart by a sealed interface.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.insurance

import androidx.compose.runtime.Stable
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.InsuranceTabs

@Stable
data class InsuranceTabsUi(
    val title: String,
    val tabs: List<TabUi>,
) {

    /**
     * Because the interface is sealed, a when over tabs must handle both Products, which holds the
     * domain product type, and Orders, which holds OrderUi.
     */
    sealed interface TabUi {

        val title: String

        @Stable
        data class Products(
            override val title: String,
            val items: List<InsuranceTabs.Tab.Product>,
        ): TabUi

        @Stable
        data class Orders(
            override val title: String,
            val items: List<OrderUi>,
        ): TabUi
    }
}
