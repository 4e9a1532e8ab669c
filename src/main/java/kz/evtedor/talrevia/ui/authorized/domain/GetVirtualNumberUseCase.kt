/*
 * Fetches a virtual number's details for a given msisdn and turns the response into the UI model
 * for the daily-packet screen. execute hands the repository call to the inherited launch with
 * pull-to-refresh loading. On success it builds a UIDailyPacketData, copying most fields as they
 * are and passing options and resource sections through two private mappers. The mappers replace
 * missing strings with empty ones. The options or sections value stays null when the response has
 * none.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.domein.CoreLaunchUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.OptionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.ResourceSectionsDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.ResourceRepository
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model.UIBaseDailyPacket
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model.UIDailyPacketData
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model.UIDailyPacketIconsUI
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model.UIDailyPacketMessageUI
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model.UIDailyPacketSubtitleValueUI
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model.UIDailyPacketValueUI
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model.UIOptionsItem

class GetVirtualNumberUseCase(
    private val repos: ResourceRepository
) : CoreLaunchUseCase<String, UIDailyPacketData>() {

    /**
     * The result callback runs only when the request succeeds with a non-null body, so a null body
     * leaves the caller's callback uncalled. number and id fall back to empty strings, and the
     * other plain fields are passed through unchanged.
     */
    override fun execute(msisdn: String, result: (UIDailyPacketData) -> Unit) {
        launch(
            request = { repos.getVirtualNumberDetail(msisdn) },
            loadingType = LoadingType.PULL_TO_REFRESH,
            onSuccess = {
                it?.let {
                    result(
                        UIDailyPacketData(
                            number = it.number.orEmpty(),
                            description = it.description,
                            title = it.title,
                            price = it.price,
                            subtitleVariants = it.subtitleVariants,
                            settings = it.settings,
                            id = it.id.orEmpty(),
                            actionArgs = it.actionArgs,
                            options = it.options?.let { options -> getOptionsListDataFromDTO(options) },
                            resourceSections = it.resourceSections?.let { sections ->
                                getPackageListDataFromDTO(
                                    sections
                                )
                            },
                        )
                    )
                }
            }
        )
    }

    /**
     * Maps each option one to one and in order, so an empty input gives an empty list; a missing
     * icon, title, button or action becomes an empty string.
     */
    private fun getOptionsListDataFromDTO(options: List<OptionsDTO>) = buildList {
        options.forEach {
            add(
                UIOptionsItem(
                    icon = it.icon.orEmpty(),
                    title = it.title.orEmpty(),
                    button = it.button.orEmpty(),
                    action = it.action.orEmpty()
                )
            )
        }
    }

    /**
     * Groups resource items by section, keyed by the section's title, icon and iconUrl, with empty
     * strings for missing parts. LinkedHashMap keeps sections in response order. If two sections
     * produce the same key, the later list replaces the earlier one but the key keeps its first
     * position.
     */
    private fun getPackageListDataFromDTO(resourceSections: List<ResourceSectionsDTO>) =
        LinkedHashMap<Triple<String, String, String>, List<UIBaseDailyPacket>>().apply {
            resourceSections.forEach {
                put(
                    Triple(it.title.orEmpty(), it.icon.orEmpty(), it.iconUrl.orEmpty()),
                    buildList {
                        it.resourcesData.forEach {
                            // Type tags are matched exactly, and an item whose type matches none
                            // of the four branches is dropped without error: the types message,
                            // unknown, titleAndValue give a two-item list. The data's value is
                            // shown as status in both items that carry one.
                            when (it.type) {
                                "message" -> {
                                    add(UIDailyPacketMessageUI(it.data.message.orEmpty()))
                                }

                                "titleValueSubtitle" -> {
                                    add(
                                        UIDailyPacketSubtitleValueUI(
                                            title = it.data.title.orEmpty(),
                                            subtitle = it.data.subtitle.orEmpty(),
                                            status = it.data.value.orEmpty()
                                        )
                                    )
                                }

                                "titleAndValue" -> {
                                    add(
                                        UIDailyPacketValueUI(
                                            title = it.data.title.orEmpty(),
                                            status = it.data.value.orEmpty()
                                        )
                                    )
                                }

                                "titleAndIcons" -> {
                                    add(
                                        UIDailyPacketIconsUI(
                                            title = it.data.title.orEmpty(),
                                            socNetworks = it.data.icons.orEmpty()
                                        )
                                    )
                                }
                            }
                        }
                    }
                )
            }
        }
}
