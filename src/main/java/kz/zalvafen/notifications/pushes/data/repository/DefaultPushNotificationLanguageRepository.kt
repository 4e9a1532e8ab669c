/*
 * Asks the push backend to update the customer's language and swallows any exception, so a failed
 * call never reaches the caller and never interrupts its flow.
 */
package kz.zalvafen.notifications.pushes.data.repository

import kz.zalvafen.notifications.pushes.data.source.remote.PushNotificationNetworkDataSource
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationLanguageRepository

internal class DefaultPushNotificationLanguageRepository(
    private val pushNotificationApiService: PushNotificationNetworkDataSource
) : PushNotificationLanguageRepository{

    override suspend fun sendLocalLanguage() {
        try {
            pushNotificationApiService.sendLocalLanguage()
        } catch (_: Exception) {
        }
    }
}
