/*
 * Supplies a fixed, hard-coded DailyPackageDTO. getMockDailyPackage builds the settings, the
 * subtitle variants and the action texts, then returns them together with empty option and
 * resource lists.
 */
package kz.evtedor.talrevia.ui.authorized.data.mock

import kz.evtedor.talrevia.ui.authorized.data.models.ActionArgsVirtualNumberDTO
import kz.evtedor.talrevia.ui.authorized.data.models.DailyPackageDTO
import kz.evtedor.talrevia.ui.authorized.data.models.OptionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.ResourceSectionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.SettingsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.SubtitleVariantsDTO

class MockDailyPackage {

    /**
     * Builds a new DTO on each call, always with the same hard-coded values.
     */
    suspend fun getMockDailyPackage(msisdn: String): DailyPackageDTO {
        val settings = SettingsDTO(
            isActive = true
        )

        val subtitleVariants = SubtitleVariantsDTO(
            active = "Включен",
            inactive = "Выключен"
        )

        // The literal escapes both the backslash and the quote. The resulting string therefore
        // contains a backslash before each quote mark, not bare quotes.
        val actionArgs = ActionArgsVirtualNumberDTO(
            title = "Отключить услугу \\\"Виртуальный номер\\\"?",
            description = "После отключения вы не можете восстановить виртуальный номер"
        )

        // Both lists are empty, so this package carries no options or resource sections, unlike
        // MockVirtualNumber, which fills its resources.
        val options = emptyList<OptionsDTO>()

        val resources = emptyList<ResourceSectionsDTO>()

        return DailyPackageDTO(
            msisdn = "87000000001",
            caption = "Виртуальный номер",
            title = "Ежедневный пакет",
            subtitle = subtitleVariants,
            subtitleValue = "250 т/день",
            settings = settings,
            description = "123",
            actionArgs = actionArgs,
            options = options,
            resources = resources
        )
    }
}
