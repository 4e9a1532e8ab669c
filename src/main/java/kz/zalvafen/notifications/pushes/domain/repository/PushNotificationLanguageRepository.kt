package kz.zalvafen.notifications.pushes.domain.repository

/**
 * Tells the push server the app's language, so that pushes come in that language.
 */
interface PushNotificationLanguageRepository {

    suspend fun sendLocalLanguage()
}
