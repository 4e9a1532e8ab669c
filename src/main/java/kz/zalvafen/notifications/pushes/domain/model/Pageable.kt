/*
 * Holds paging state in which every field is nullable and defaults to null, so callers may pass
 * any subset of them.
 */
package kz.zalvafen.notifications.pushes.domain.model

data class Pageable(
    val offset: Int? = null,
    val sort: Sort? = null,
    val pageNumber: Int? = null,
    val pageSize: Int? = null,
    val paged: Boolean? = null,
    val unpaged: Boolean? = null
)
