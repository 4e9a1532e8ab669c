/*
 * Holds a service's conditions as plain immutable values: a header with title, subtitle and fee,
 * blocks of resource details, and buttons that pair a display type with an action. No behavior
 * beyond the generated data-class members.
 */
package kz.talrevia.service.api.domain.model

data class ServiceConditions(
    val serviceInfo: ServiceInfo,
    val resourceBlocks: List<ResourceBlock>,
    val buttons: List<Button>
) {
    data class ServiceInfo(
        val title: String,
        val subtitle: String,
        val fee: String
    )

    data class ResourceBlock(
        val title: String,
        val icon: String,
        val description: String?,
        val resources: List<Detail>
    ) {
        /**
         * Every field except id and title is nullable, so a row may lack its value, value icon,
         * icon list or description.
         */
        data class Detail(
            val id: String,
            val title: String,
            val valueIcon: String?,
            val value: String?,
            val icons: List<String>?,
            val description: String?
        )
    }

    data class Button(
        val title: String,
        val type: Type,
        val action: Action
    ) {
        enum class Type {
            PRIMARY,
            SECONDARY,
            UNKNOWN
        }

        enum class Action {
            CONNECT_SERVICE,
            CHANGE_SERVICE,
            UNKNOWN
        }
    }
}
