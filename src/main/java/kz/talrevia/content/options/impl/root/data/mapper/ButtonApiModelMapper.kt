/*
 * Converts a nullable list of button API models into domain buttons. Missing titles become empty
 * strings, and type or action strings that match no enum constant become UNKNOWN. A null list
 * yields an empty list, never null.
 */
package kz.talrevia.content.options.impl.root.data.mapper

import kz.talrevia.content.options.api.root.domain.model.ConfirmationBottomSheet
import kz.talrevia.content.options.impl.root.data.model.ConfirmationBottomSheetApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ButtonApiModelMapper : Mapper<List<ConfirmationBottomSheetApiModel.ButtonApiModel>?, List<ConfirmationBottomSheet.Button>>() {

    /**
     * valueOf throws for a name with no matching constant, and runCatching turns that into null so
     * the elvis falls back to UNKNOWN. The input is uppercased first, so an input of "abc" is
     * looked up as "ABC".
     */
    override fun map(from: List<ConfirmationBottomSheetApiModel.ButtonApiModel>?): List<ConfirmationBottomSheet.Button> {
        // Each API button yields exactly one domain button, so count and order are preserved. Only
        // a null input collapses to an empty list.
        return from?.map { apiModel ->
            ConfirmationBottomSheet.Button(
                title = apiModel.title.orEmpty(),
                // Unknown or missing values fall back to UNKNOWN
                type = apiModel.type?.uppercase()?.let { value ->
                    runCatching { ConfirmationBottomSheet.Button.Type.valueOf(value) }.getOrNull()
                } ?: ConfirmationBottomSheet.Button.Type.UNKNOWN,
                action = apiModel.action?.uppercase()?.let { value ->
                    runCatching { ConfirmationBottomSheet.Button.Action.valueOf(value) }.getOrNull()
                } ?: ConfirmationBottomSheet.Button.Action.UNKNOWN
            )
        }.orEmpty()
    }

}
