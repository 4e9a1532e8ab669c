/*
 * Converts a domain ExtraAction into an ExtraActionDvo. A null subtitle or icon URL becomes an
 * empty string. The free-text action type is parsed into Button.ActionType, so the DVO never
 * carries an unrecognised action type.
 */
package kz.zalvafen.success.api.presentation.screen.success.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.success.api.domain.model.ExtraAction
import kz.zalvafen.success.api.presentation.screen.success.model.ExtraActionDvo

class ExtraActionDvoMapper : Mapper<ExtraAction, ExtraActionDvo>() {
    override fun map(from: ExtraAction): ExtraActionDvo {
        return ExtraActionDvo(
            code = from.code,
            title = from.title,
            subtitle = from.subtitle.orEmpty(),
            iconUrl = from.iconUrl.orEmpty(),
            type = from.type,
            actionType = getActionTypeOrUnknown(from.actionType),
            action = from.action,
        )
    }

    // Matches the action type by enum name, case-insensitively; unknown or null values map to UNKNOWN.
    private fun getActionTypeOrUnknown(actionType: String?): Button.ActionType {
        // uppercase() is locale-invariant, so "abc" becomes "ABC" on every device. A null input
        // stays null after the safe call, matches no entry name, and falls through to UNKNOWN.
        return Button.ActionType.entries.firstOrNull { it.name == actionType?.uppercase() }
            ?: Button.ActionType.UNKNOWN
    }
}
