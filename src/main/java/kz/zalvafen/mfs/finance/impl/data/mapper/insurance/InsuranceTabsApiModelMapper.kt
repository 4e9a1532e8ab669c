/*
 * Converts a possibly null insurance tabs response into the domain InsuranceTabs, turning every
 * missing string into an empty one and every missing list into an empty list. map handles the
 * title and tab list, and hands each tab to toTab, which resolves the type string and builds the
 * tab's product and order entries.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.insurance

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.insurance.InsuranceTabsApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.InsuranceTabs

class InsuranceTabsApiModelMapper : Mapper<InsuranceTabsApiModel, InsuranceTabs>() {
    override fun map(from: InsuranceTabsApiModel?): InsuranceTabs {
        val title = from?.title.orEmpty()
        // A null response or null tab list gives an InsuranceTabs with no tabs.
        val tabs = from?.tabs?.map { toTab(it) }.orEmpty()
        return InsuranceTabs(title, tabs)
    }

    private fun toTab(tabApiModel: InsuranceTabsApiModel.TabApiModel): InsuranceTabs.Tab {
        val title = tabApiModel.title.orEmpty()
        // Matching is exact and case-sensitive, so "Products" or a null type becomes UNKNOWN
        // instead of failing.
        val type = when (tabApiModel.type) {
            "products" -> InsuranceTabs.Tab.Type.PRODUCTS
            "orders" -> InsuranceTabs.Tab.Type.ORDERS
            else -> InsuranceTabs.Tab.Type.UNKNOWN
        }
        val products =
            tabApiModel.products?.map { InsuranceTabs.Tab.Product(it.id.orEmpty(), it.title.orEmpty(), it.subTitle.orEmpty(), it.imageLink.orEmpty()) }.orEmpty()
        val orders =
            tabApiModel.orders?.map { InsuranceTabs.Tab.Order(it.id.orEmpty(), it.productId.orEmpty(), it.title.orEmpty(), it.startDate.orEmpty(), it.endDate.orEmpty(), it.imageLink.orEmpty()) }.orEmpty()
        return InsuranceTabs.Tab(title, type, products, orders)
    }
}
