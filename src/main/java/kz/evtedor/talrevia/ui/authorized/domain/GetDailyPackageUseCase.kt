/*
 * Loads the daily package for a phone number through the repository and maps the response into a
 * UIDailyPacketData for the home screen. The request and the success handling go through the
 * launch helper inherited from CoreLaunchUseCase, with the pull-to-refresh loading type. Inside
 * onSuccess, the two private mappers convert the nested option and resource section lists. Null
 * strings become empty strings along the way.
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

class GetDailyPackageUseCase(
    private val repos: ResourceRepository
) : CoreLaunchUseCase<String, UIDailyPacketData>() {

    /**
     * The caller gets its data only through result, and only when the request succeeds with a
     * non-null body. A null response leaves result uncalled, so callers must not wait for a
     * callback in every case.
     */
    override fun execute(msisdn: String, result: (UIDailyPacketData) -> Unit) {
        launch(
            request = {
                repos.getDailyPackage(msisdn)
            },
            onSuccess = {
                if (it != null) {
                    result.invoke(
                        UIDailyPacketData(
                            number = it.number.orEmpty(),
                            description = it.description,
                            title = it.title,
                            price = it.price,
                            subtitleVariants = it.subtitleVariants,
                            settings = it.settings,
                            id = it.id.orEmpty(),
                            actionArgs = it.actionArgs,
                            options = it.options?.let {
                                // A null options or resourceSections list stays null in the UI
                                // model, while an empty list maps to an empty list or map.
                                getOptionsListDataFromDTO(it)
                            },
                            resourceSections = it.resourceSections?.let {
                                getPackageListDataFromDTO(it)
                            }
                        )
                    )
                }
            },
            loadingType = LoadingType.PULL_TO_REFRESH
        )
    }

    /**
     * Builds an insertion-ordered map from each section's title, icon and iconUrl to its row list.
     * If two sections give the same triple, for example ("A","","") twice, the later rows replace
     * the earlier list. The key keeps the position of its first appearance.
     */
    private fun getPackageListDataFromDTO(resourceSections: List<ResourceSectionsDTO>): LinkedHashMap<Triple<String, String, String>, List<UIBaseDailyPacket>> {
        return resourceSections.associateTo(LinkedHashMap<Triple<String, String, String>, List<UIBaseDailyPacket>>()) {
            val list = mutableListOf<UIBaseDailyPacket>()
            it.resourcesData.forEach {
                // Each row type is matched exactly, and rows of any other type are dropped without
                // an error. A section whose rows all fail to match still gets an entry with an
                // empty list.
                when (it.type) {
                    "titleValueSubtitle" -> list.add(
                        UIDailyPacketSubtitleValueUI(
                            title = it.data.title.orEmpty(),
                            subtitle = it.data.subtitle.orEmpty(),
                            status = it.data.value.orEmpty()
                        )
                    )

                    "titleAndIcons" -> list.add(
                        UIDailyPacketIconsUI(
                            title = it.data.title.orEmpty(),
                            socNetworks = it.data.icons.orEmpty()
                        )
                    )

                    "titleAndValue" -> list.add(
                        UIDailyPacketValueUI(
                            title = it.data.title.orEmpty(),
                            status = it.data.value.orEmpty(),
                        )
                    )

                    "message" -> list.add(UIDailyPacketMessageUI(message = it.data.message.orEmpty()))
                }
            }

            Triple(
                first = it.title.orEmpty(),
                second = it.icon.orEmpty(),
                third = it.iconUrl.orEmpty()
            ) to list
        }
    }

    private fun getOptionsListDataFromDTO(options: List<OptionsDTO>): List<UIOptionsItem> {
        return options.map {
            UIOptionsItem(
                icon = it.icon.orEmpty(),
                title = it.title.orEmpty(),
                button = it.button.orEmpty(),
                action = it.action.orEmpty(),
            )
        }
    }
}
