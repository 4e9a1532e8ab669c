package kz.talrevia.signout.impl.domain.usecase

import kz.talrevia.core.common.SharedPrefRepository
import kz.talrevia.push.api.domain.repository.PushNotificationsRepository
import kz.zalvafen.core.domain.dispatchers.LogoutEventDispatcher
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.usecase.CompositeLogoutUseCase
import kz.zalvafen.core.domain.usecase.LogoutUseCase
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDataRepository
import kz.zalvafen.phone.registration.api.domain.repository.ExternalPhoneRegistrationRepository

/**
 * Реализация Use Case для композитного выхода пользователя из системы.
 *
 * Выполняет последовательную очистку всех данных пользователя:
 * - Данные push-уведомлений
 * - Данные мультипользовательских сессий
 * - Токены аутентификации
 * - Данные сессии
 * - Настройки первого запуска
 * - Данные регистрации по номеру телефона
 * - Данные верификации пользователя
 * - Все зарегистрированные Use Case для выхода
 *
 * Поддерживает диспатчинг события выхода для внешних слушателей.
 *
 * @property pushNotificationDataRepository Репозиторий для работы с данными push-уведомлений
 * @property multiUsersRepository Репозиторий для работы с мультипользовательскими аккаунтами
 * @property logoutUseCases Список всех зарегистрированных Use Case для выхода
 * @property pushNotificationsRepository Репозиторий настроек push-уведомлений
 * @property sharedPrefRepository Репозиторий общих настроек приложения
 * @property phoneRegistrationRepository Репозиторий регистрации через телефон
 * @property userCredentialsRepository Репозиторий данных пользователя
 * @property userSessionRepository Репозиторий сессии пользователя
 * @property featureToggleRepository Репозиторий для работы с фича-флагами
 * @property logoutEventDispatcher Диспатчер событий выхода для внешних слушателей
 */
class DefaultCompositeLogoutUseCase(
    private val pushNotificationDataRepository: PushNotificationDataRepository,
    private val multiUsersRepository: MultiUsersRepository,
    private val logoutUseCases: List<LogoutUseCase>,
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val sharedPrefRepository: SharedPrefRepository,
    private val phoneRegistrationRepository: ExternalPhoneRegistrationRepository,
    private val userCredentialsRepository: UserCredentialsRepository,
    private val userSessionRepository: UserSessionRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val logoutEventDispatcher: LogoutEventDispatcher
) : CompositeLogoutUseCase {

    /**
     * Steps run strictly in sequence, so an exception from any step skips the remaining ones and
     * the dispatch. Pass false to reset state without notifying listeners.
     */
    override suspend operator fun invoke(shouldDispatchLogoutEvent: Boolean) {
        pushNotificationDataRepository.clearFcmToken()
        pushNotificationDataRepository.clearPushDeviceId()
        pushNotificationDataRepository.clearPushCategoryId()
        multiUsersRepository.clearAttachedAccountsSessionInfo()
        userCredentialsRepository.cleanTokenData()
        // Both MSISDN values are overwritten with an empty string rather than removed.
        userSessionRepository.setMsisdnNumber(String.empty)
        userSessionRepository.setMainMsisdnNumber(String.empty)
        userSessionRepository.clearSessionInfo()
        sharedPrefRepository.clearFirstLaunched()
        // Registered logout use cases run after tokens and session data are already cleared; an
        // empty list is a no-op.
        logoutUseCases.forEach { it() }
        // Push notifications are reset to enabled, not cleared, for the next user.
        pushNotificationsRepository.pushNotificationsState = true
        phoneRegistrationRepository.apply {
            turnOffSkippingMode()
            clearRegistrationStatus()
        }
        featureToggleRepository.clearFeatureToggleMap()
        userCredentialsRepository.cleanUserVerificationData()
        // Dispatch comes last so listeners only see the event once all state above is reset.
        if (shouldDispatchLogoutEvent) {
            logoutEventDispatcher.dispatchLogout()
        }
    }
}
