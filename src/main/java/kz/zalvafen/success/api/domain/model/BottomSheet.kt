/*
 * A titled bottom sheet listing Field rows, each holding a title, a value and an icon URL.
 */
package kz.zalvafen.success.api.domain.model

data class BottomSheet(
    val title: String,
    val fields: List<Field>
) {
    data class Field(
        val title: String,
        val value: String,
        val iconUrl: String
    )
}
