/*
 * Immutable value holder for a named resource with optional size.
 */
package kz.zalvafen.tariff.api.domain.models

data class Resource(
    val name: String,
    val resourceSize: Int?,
    val ext: String,
    val description: String,
    val image: String?,
    val isUnLim: Boolean = false
) {

    /**
     * Joins resourceSize and ext with one space; a null size prints as the word null.
     */
    fun getResource(): String {
        return "$resourceSize $ext"
    }
}
