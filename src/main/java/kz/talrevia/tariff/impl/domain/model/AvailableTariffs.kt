/*
 * Holds a tariff listing as immutable data classes: an optional empty-state block, then options,
 * tabs and tariff cards, with each card nesting its own optional feature, promotion, button and
 * description. The classes carry no logic, so equality, hashing and copy come from the data class
 * defaults and compare every nested value.
 */
package kz.talrevia.tariff.impl.domain.model

/**
 * emptyInfo may be null, and the lists are non-null but may be empty; nothing here ties emptyInfo
 * to an empty cards list.
 */
data class AvailableTariffs(
    val emptyInfo: EmptyInfo?,
    val options: List<Option>,
    val tabs: List<Tab>,
    val cards: List<Card>
) {
    data class EmptyInfo(
        val image: String,
        val title: String,
        val subtitle: String
    )

    data class Option(
        val title: String,
        val type: Type,
        val action: String
    ) {
        enum class Type { WEB, NATIVE, UNKNOWN }
    }

    data class Tab(
        val title: String,
        val code: String
    )

    /**
     * tabCodes are plain strings and nothing here checks them against any Tab.code. price is
     * required even when noPrice or promotion is also set.
     */
    data class Card(
        val tabCodes: List<String>,
        val feature: Feature?,
        val tariffId: String,
        val title: String,
        val subtitle: String?,
        val promotion: Promotion?,
        val noPrice: String?,
        val price: String,
        val button: Button?,
        val description: Description?,
        val priceInfo: String?
    ) {
        data class Feature(
            val title: String,
            val color: String
        )

        /**
         * Only newPrice is required; oldPrice may be absent.
         */
        data class Promotion(
            val oldPrice: String?,
            val newPrice: String
        )

        /**
         * Action is a fixed enum, while type stays a free-form string.
         */
        data class Button(
            val title: String,
            val action: Action,
            val type: String
        ) {
            enum class Action { SHOW_CONDITIONS, SHOW_CONSTRUCTOR, UNKNOWN }
        }

        data class Description(
            val title: String?,
            val subtitle: String?,
            val resources: List<Resource>,
            val services: Services?
        ) {
            data class Resource(
                val title: String,
                val icon: String
            )

            data class Services(
                val title: String,
                val items: List<Service>
            ) {
                data class Service(
                    val title: String,
                    val icon: String?
                )
            }
        }
    }
}
