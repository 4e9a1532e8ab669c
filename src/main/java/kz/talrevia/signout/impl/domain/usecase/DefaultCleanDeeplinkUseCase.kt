package kz.talrevia.signout.impl.domain.usecase

import kz.talrevia.legacy.deeplink.domain.repository.LegacyDeeplinkRepository
import kz.talrevia.signout.api.domain.usecase.CleanDeeplinkUseCase

/**
 * Реализация Use Case для очистки данных диплинков.
 *
 * @property deeplinkLocalDataSourceRepository Репозиторий для работы с локальными данными диплинков
 */
class DefaultCleanDeeplinkUseCase(
    private val deeplinkLocalDataSourceRepository: LegacyDeeplinkRepository
) : CleanDeeplinkUseCase {
    /**
     * Метод для очистки данных диплинка.
     *
     * Очищает все сохраненные данные диплинка, включая основное значение
     * и дополнительные параметры (sub1, sub2).
     */
    override suspend operator fun invoke() {
        // The three clears run in order on one repository; an exception from one skips the ones
        // after it.
        deeplinkLocalDataSourceRepository.apply {
            clearDeeplinkValue()
            clearDeeplinkSub1()
            clearDeeplinkSub2()
        }
    }
}
