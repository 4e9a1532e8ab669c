/*
 * A page of message items with its category; every paging field is nullable and defaults to null.
 */
package kz.zalvafen.notifications.pushes.domain.model

import kz.zalvafen.notifications.pushes.presentation.model.MessagesListItem

/**
 * messagesList defaults to an empty list, while categoryName and categoryIconLink have no default
 * and must always be passed, even though the icon link may be null.
 */
data class Page(
    val totalPages: Int? = null,
    val totalElements: Int? = null,
    val size: Int? = null,
    val messagesList: List<MessagesListItem> = listOf(),
    val number: Int? = null,
    val sort: Sort? = null,
    val first: Boolean? = null,
    val last: Boolean? = null,
    val numberOfElements: Int? = null,
    val pageable: Pageable? = null,
    val empty: Boolean? = null,
    val categoryName: String,
    val categoryIconLink: String?
)
