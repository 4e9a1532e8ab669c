/*
 * Builds a hard-coded DailyPackageDTO for a virtual-number service, with its resource sections
 * filled in. getMockVirtualNumber assembles the settings, the subtitle variants and the action
 * texts. It then creates four section rows, two of type titleValueSubtitle and two of type
 * message, and places them into two resource groups. The package is returned with no options. The
 * type string marks which ResourceDataDTO fields a row sets: titleValueSubtitle rows fill name,
 * values and valuesSub, while message rows fill only description.
 */
package kz.evtedor.talrevia.ui.authorized.data.mock

import kz.evtedor.talrevia.ui.authorized.data.models.ActionArgsVirtualNumberDTO
import kz.evtedor.talrevia.ui.authorized.data.models.DailyPackageDTO
import kz.evtedor.talrevia.ui.authorized.data.models.OptionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.ResourceDataDTO
import kz.evtedor.talrevia.ui.authorized.data.models.ResourceSectionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.ResourcesDataDTO
import kz.evtedor.talrevia.ui.authorized.data.models.SettingsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.SubtitleVariantsDTO

class MockVirtualNumber {

    suspend fun getMockVirtualNumber(msisdn: String): DailyPackageDTO {
        val settings = SettingsDTO(
            isActive = true
        )

        // The literal escapes the backslash, so the inactive text holds a backslash followed by n
        // rather than a real line break.
        val subtitleVariants = SubtitleVariantsDTO(
            active = "Включен",
            inactive = "Отключён\\nБесплатное подключение"
        )

        val actionArgs = ActionArgsVirtualNumberDTO(
            title = "Отключить услугу \\\"Виртуальный номер\\\"?",
            description = "После отключения вы не можете восстановить виртуальный номер"
        )

        // resources collects the groups, and sections collects the rows inside them. Rows are
        // appended in the order they are added below, and that is the order they keep in the list.
        val resources = mutableListOf<ResourceSectionsDTO>()
        val sections = mutableListOf<ResourcesDataDTO>()

        // Both titleValueSubtitle rows leave description and image null and spread their text over
        // name, values and valuesSub.
        sections.add(
            ResourcesDataDTO(
                type = "titleValueSubtitle",
                data = ResourceDataDTO(
                    name = "Звонки между абонентами TALREVIA/Tele2",
                    values = "При недостаточном балансе для списания абонентской платы",
                    valuesSub = "11 ₸/мин",
                    description = null,
                    image = null
                )
            )
        )

        sections.add(
            ResourcesDataDTO(
                type = "titleValueSubtitle",
                data = ResourceDataDTO(
                    name = "Звонки на других сотовых операторов РК",
                    values = "При превышении объема минут по тарифному плану",
                    valuesSub = "15 ₸/ мин",
                    description = null,
                    image = null
                )
            )
        )

        // Message rows leave name, values and valuesSub null and carry their text in description
        // alone.
        sections.add(
            ResourcesDataDTO(
                type = "message",
                data = ResourceDataDTO(
                    name = null,
                    values = null,
                    valuesSub = null,
                    description = "При недостаточном балансе для списания абонентской платыУслуга позволяет завести ОДИН дополнительный номер, который будет работать без физической SIM-карты.",
                    image = null
                )
            )
        )

        sections.add(
            ResourcesDataDTO(
                type = "message",
                data = ResourceDataDTO(
                    name = null,
                    values = null,
                    valuesSub = null,
                    description = "При недостаточном балансе для списания абонентской платыУслуга позволяет завести ОДИН дополнительный номер, который будет работать без физической SIM-карты.",
                    image = null
                )
            )
        )

        resources.add(
            ResourceSectionsDTO(
                title = "Тарификация",
                altNameIcon = "altelDeviceDatabase2Line",
                pathIcon = "https://assets.example/uploads/2021/2/18/37de481d873e77bdd44ce829a11f647a_original.390.svg",
                sections = sections
            )
        )

        // Passes the same sections list object as the first group, so both groups are given the
        // same four rows.
        resources.add(
            ResourceSectionsDTO(
                title = "Подробная информация",
                altNameIcon = "altelDeviceDatabase2Line",
                pathIcon = "https://assets.example/uploads/2021/2/18/37de481d873e77bdd44ce829a11f647a_original.390.svg",
                sections = sections
            )
        )

        val options = emptyList<OptionsDTO>()

        // subtitleValue carries HTML bold tags inside the string, unlike the plain text in
        // MockDailyPackage. The msisdn here is a formatted display number rather than digits only.
        return DailyPackageDTO(
            msisdn = "+7 (700) 000 00 03",
            caption = "Услуга позволяет завести ОДИН дополнительный номер, который будет работать без физической SIM-карты.",
            title = "Виртуальный номер",
            subtitle = subtitleVariants,
            subtitleValue = "<b>250 т</b>/день",
            description = "12",
            settings = settings,
            actionArgs = actionArgs,
            options = options,
            resources = resources
        )
    }
}
