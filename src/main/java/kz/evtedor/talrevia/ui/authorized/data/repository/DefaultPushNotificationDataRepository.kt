package kz.evtedor.talrevia.ui.authorized.data.repository

import kz.evtedor.talrevia.common.pref.Preference
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDataRepository
import kz.zalvafen.notifications.pushes.presentation.categories.MobileOperators

/**
 * Adapts the notifications module's repository to this app's Preference store; every value except
 * the mobile operator is read from or written to Preference on each call, with nothing cached
 * here.
 */
class DefaultPushNotificationDataRepository(
    private val preference: Preference
) : PushNotificationDataRepository {
    override fun clearFcmToken() {
        preference.clearFcmToken()
    }

    override fun clearPushCategoryId() {
        preference.clearPushCategoryId()
    }

    override fun clearPushDeviceId() {
        preference.clearPushDeviceId()
    }

    override fun getFcmToken(): String {
        return preference.getFcmToken()
    }

    /**
     * Always TALREVIA, the enum constant's name, so this app never reports another operator.
     */
    override fun getMobileOperator(): String {
        return MobileOperators.TALREVIA.name
    }

    override fun getPushCategoryId(): String {
        return preference.getPushCategoryId()
    }

    override fun getPushDeviceId(): String {
        return preference.getPushDeviceId()
    }

    override fun setFcmToken(token: String) {
        preference.setFcmToken(token)
    }

    override fun setPushCategoryId(id: String) {
        preference.setPushCategoryId(id)
    }

    override fun setPushDeviceId(deviceId: String) {
        preference.setPushDeviceId(deviceId)
    }

    /**
     * An empty stored token counts as absent.
     */
    override fun isFcmTokenEmpty(): Boolean {
        return preference.getFcmToken().isEmpty()
    }

    override fun isPushDeviceIdNotEmpty(): Boolean {
        return preference.getPushDeviceId().isNotEmpty()
    }
    override fun setUnreadPushNotificationCount(count: Int) {
        preference.setUnreadPushNotificationCount(count)
    }

    override fun getUnreadPushNotificationCount(): Int {
        return preference.unreadPushNotificationCount
    }
}
