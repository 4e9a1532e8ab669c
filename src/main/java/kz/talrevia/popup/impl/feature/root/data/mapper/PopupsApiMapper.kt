/*
 * Converts the popups response wrapper into domain Popup objects. A missing data list gives an
 * empty result, and mapNotNull drops null entries. Every other field is copied across unchanged
 * except type, which is parsed into an enum.
 */
package kz.talrevia.popup.impl.feature.root.data.mapper

import kz.talrevia.popup.api.feature.root.domain.models.Popup
import kz.talrevia.popup.api.feature.root.domain.models.PopupAction
import kz.talrevia.popup.impl.feature.root.data.models.PopupApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class PopupsApiMapper : Mapper<DataApiModel<List<PopupApiModel>>, List<Popup>>() {
    override fun map(from: DataApiModel<List<PopupApiModel>>): List<Popup> {
        return from.data.orEmpty().mapNotNull {
            it?.run {
                Popup(
                    order = order,
                    code = code,
                    title = title,
                    description = description,
                    banner = banner,
                    tariff = tariff,
                    url = url,
                    type = runCatching {
                        // The raw type is upper-cased and looked up by constant name. A null type
                        // returns null from the runCatching block, and an unmatched name makes
                        // valueOf throw, which runCatching catches. Both cases fall back to
                        // UNKNOWN.
                        PopupAction.Type.valueOf(
                            type?.uppercase() ?: return@runCatching null
                        )
                    }
                        .getOrNull()
                        ?: PopupAction.Type.UNKNOWN,
                    buttonText = buttonText,
                    serviceActive = serviceActive,
                    serviceAvailable = serviceAvailable,
                )
            }
        }
    }
}
