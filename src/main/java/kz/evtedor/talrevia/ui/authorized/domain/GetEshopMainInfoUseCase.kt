/*
 * Loads the e-shop main info from the repository inside launch and turns it into a
 * UIEshopMainInfo. Its generalInfoList is a mixed list with option rows first, then the title
 * string if it is present, then an order button if it is present. A null response sends no result,
 * and the last lambda reports null.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.domein.CoreLaunchUseCase

import kz.evtedor.talrevia.ui.authorized.data.models.eshop.UIEshopMainInfo
import kz.evtedor.talrevia.ui.authorized.data.repository.EshopRepository
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UIOptionsWithSubtitle
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UiButton

class GetEshopMainInfoUseCase(
    private val repos: EshopRepository,
) : CoreLaunchUseCase<Any, UIEshopMainInfo?>() {
    override fun execute(param: Any, result: (UIEshopMainInfo?) -> Unit) {
        launch({
            repos.getEshopMainInfo()
        }, { dto ->
            dto?.let {
                // Typed as Any so that option rows, a plain String title and a UiButton can share
                // one list.
                val options = mutableListOf<Any>()
                it.options.forEach {
                    // Null text fields become empty strings, and budgeIsVisible and
                    // unlimSharingDoteVisible are fixed to false.
                    val option = UIOptionsWithSubtitle(
                        iconUrl = it.iconUrl ?: "",
                        icon = it.icon ?: "",
                        iconColor = it.iconColor ?: "",
                        title = it.title ?: "",
                        button = it.button ?: "",
                        subtitle = it.subtitle ?: "",
                        action = it.action ?: "",
                        budgeIsVisible = false,
                        unlimSharingDoteVisible = false,
                    )
                    options.add(option)
                }
                val title = it.title
                // Example: two options and the title "Shop" give [option, option, "Shop"], with a
                // UiButton appended when buttonOrder is set.
                if (!title.isNullOrEmpty()) {
                    options.add(title)
                }
                it.buttonOrder?.let { button ->
                    options.add(UiButton(title = button.title, action = button.action))
                }
                result(
                    UIEshopMainInfo(
                        msisdn = it.msisdn,
                        caption = it.caption,
                        generalInfoList = options,
                        actions = it.actions,
                    )
                )
            }
        }, { result(null) })
    }
}
