/*
 * Builds a domain Page from a wrapped push message response. Paging counters and flags are copied
 * from the nested page, and the messages and pageable are converted by injected mappers. When data
 * or page is missing, every page field stays null, categoryName falls back to an empty string, and
 * the message mappers receive null.
 */
package kz.zalvafen.notifications.pushes.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.notifications.pushes.data.model.PushMessageApiModel
import kz.zalvafen.notifications.pushes.domain.model.Page

class PushMessageApiModelToPageMapper(
    private val readContentMapper: ContentApiModelListToMessagesListMapper,
    private val unreadContentMapper: ContentApiModelListToMessagesListMapper,
    private val pageableResponseMapper: PageableApiModelToPageableMapper
) : Mapper<DataApiModel<PushMessageApiModel>, Page>() {

    override fun map(from: DataApiModel<PushMessageApiModel>): Page {
        val data = from.data
        val page = data?.page
        val totalPages = page?.totalPages
        val totalElements = page?.totalElements
        val size = page?.size
        val unreadContent = unreadContentMapper.map(page?.unreadMessages)
        // The combined list puts unread messages before read ones. Each part is mapped by its own
        // injected mapper instance.
        val content = unreadContent + readContentMapper.map(page?.readMessages)
        val number = page?.number
        val first = page?.first
        val last = page?.last
        val numberOfElements = page?.numberOfElements
        val pageable = page?.pageable
        // A missing pageable is passed on as null, and PageableApiModelToPageableMapper returns
        // null for it.
        val pageableApiModel = pageableResponseMapper.map(pageable)
        val empty = page?.empty
        val categoryName = data?.categoryName.orEmpty()
        val categoryIcon = data?.categoryIconLink
        return Page(
            totalPages = totalPages,
            totalElements = totalElements,
            size = size,
            messagesList = content,
            number = number,
            first = first,
            last = last,
            numberOfElements = numberOfElements,
            pageable = pageableApiModel,
            empty = empty,
            categoryName = categoryName,
            categoryIconLink = categoryIcon
        )
    }
}
