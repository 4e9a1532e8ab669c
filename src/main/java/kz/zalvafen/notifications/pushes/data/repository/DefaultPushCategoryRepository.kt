/*
 * Serves push-category requests by making one remote call through the network data source and
 * mapping its response into a domain model. Listing uses the categories mapper, while mute and
 * delete both go through the message mapper and return MessageData. No state is kept between
 * calls, so they need no set order.
 */
package kz.zalvafen.notifications.pushes.data.repository

import kz.zalvafen.notifications.pushes.data.mapper.CategoriesApiModelMapper
import kz.zalvafen.notifications.pushes.data.mapper.MessageApiModelToDataMapper
import kz.zalvafen.notifications.pushes.data.model.MuteParams
import kz.zalvafen.notifications.pushes.data.source.remote.PushNotificationNetworkDataSource
import kz.zalvafen.notifications.pushes.domain.model.Categories
import kz.zalvafen.notifications.pushes.domain.model.MessageData
import kz.zalvafen.notifications.pushes.domain.model.PushNotificationParams
import kz.zalvafen.notifications.pushes.domain.repository.PushCategoryRepository

/**
 *Implementation of [PushCategoryRepository] interface.
 *ℹ️ Default data repository that provide data for push categories routine
 */
internal class DefaultPushCategoryRepository(
    private val pushNotificationApiService: PushNotificationNetworkDataSource,
    private val messageApiModelToDataMapper: MessageApiModelToDataMapper,
    private val categoriesApiModelMapper: CategoriesApiModelMapper
) : PushCategoryRepository {

    /**
     * Passes the fetched response straight to the mapper, with no filtering or caching.
     */
    override suspend fun getPushCategories(): Categories =
        categoriesApiModelMapper.map(
            pushNotificationApiService.getPushCategories()
        )

    /**
     * Uses the params' id to pick the target and copies onMute and duration into MuteParams for
     * the request.
     */
    override suspend fun muteCategory(pushNotificationParams: PushNotificationParams): MessageData =
        messageApiModelToDataMapper.map(
            pushNotificationApiService.muteNotification(
                id = pushNotificationParams.id,
                params = MuteParams(
                    onMute = pushNotificationParams.onMute,
                    duration = pushNotificationParams.duration
                )
            )
        )

    /**
     * Only the id from the params is sent; onMute and duration play no part here.
     */
    override suspend fun deleteCategory(pushNotificationParams: PushNotificationParams): MessageData =
        messageApiModelToDataMapper.map(
            pushNotificationApiService.deletePushCategory(categoryId = pushNotificationParams.id)
        )
}
