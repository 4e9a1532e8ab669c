/*
 * Holds one storage option of a catalog product and formats its display name.
 */
package kz.zalvafen.eshop.domain.model.catalog

data class StorageData(
    val id: Int?,
    val capacity: Int?,
    val measurement: String?,
    val productId: Int?
) {
    /**
     * Joins capacity and measurement with a space, so 64 and "GB" give "64 GB"; a null field
     * appears as the text "null".
     */
    fun getName() = "$capacity $measurement"
}
