/*
 * Immutable data classes describe a page as a list of components plus optional conditions. Each
 * component may carry a configuration, whose optional items nest one level deeper. Equality and
 * copy act by value across the whole tree.
 */
package kz.zalvafen.content.api.domain.model

data class PageTemplate(
    val components: List<Component>,
    val conditions: Conditions?
) {
    data class Component(
        val id: Int,
        val type: ComponentType,
        val configuration: Configuration?,
        val description: String?,
        val image: String?,
        val extra: String?
    ) {
        /**
         * Only show is required here; every other field is nullable, so readers must handle its
         * absence.
         */
        data class Configuration(
            val show: Boolean,
            val color: String?,
            val imageUrl: String?,
            val header: String?,
            val description: String?,
            val action: String?,
            val subtitle: String?,
            val value: String?,
            val offer: String?,
            val buttonTitle: String?,
            val items: List<Item>?,
        ) {
            /**
             * Unlike Configuration, every field here is nullable, show included.
             */
            data class Item(
                val id: String?,
                val link: String?,
                val value: String?,
                val show: Boolean?,
                val title: String?,
                val description: String?,
                val extra: String?,
                val code: String?
            )

        }
    }

    data class Conditions(
        val header: String?,
        val values: List<String>?
    )
}
