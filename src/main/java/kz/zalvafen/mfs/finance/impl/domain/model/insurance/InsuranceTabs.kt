/*
 * Immutable model of a titled set of insurance tabs; every tab carries a type tag together with
 * both a product list and an order list.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.insurance

data class InsuranceTabs(
    val title: String,
    val tabs: List<Tab>
) {
    data class Tab(
        val title: String,
        val type: Type,
        val products: List<Product>,
        val orders: List<Order>
    ) {
        data class Product(
            val id: String,
            val title: String,
            val subTitle: String,
            val imageLink: String
        )

        /**
         * Links to a product only through the productId string.
         */
        data class Order(
            val id: String,
            val productId: String,
            val title: String,
            val startDate: String,
            val endDate: String,
            val imageLink: String
        )

        enum class Type {
            /**
             * UNKNOWN gives a third value beside the two list kinds.
             */
            PRODUCTS, ORDERS, UNKNOWN
        }
    }
}
