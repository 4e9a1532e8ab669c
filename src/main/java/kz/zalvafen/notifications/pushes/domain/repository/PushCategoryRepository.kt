package kz.zalvafen.notifications.pushes.domain.repository

import kz.zalvafen.notifications.pushes.domain.model.Categories
import kz.zalvafen.notifications.pushes.domain.model.MessageData
import kz.zalvafen.notifications.pushes.domain.model.PushNotificationParams

/**
 * The categories of push messages: the list with unread counts, muting and deleting a category.
 */
interface PushCategoryRepository {

    suspend fun getPushCategories(): Categories

    suspend fun muteCategory(pushNotificationParams: PushNotificationParams): MessageData

    suspend fun deleteCategory(pushNotificationParams: PushNotificationParams): MessageData
}
