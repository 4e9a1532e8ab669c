/*
 * Turns one API page button into a domain button, with empty text or an UNKNOWN enum wherever the
 * raw field is missing or unrecognised.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.ResourcePagesApiModel.Page
import kz.talrevia.tariff.impl.domain.model.ResourcePage.Button
import kz.zalvafen.core.domain.formatter.Mapper

class ResourcePageButtonApiModelMapper : Mapper<Page.Button, Button>() {

    override fun map(from: Page.Button) = Button(
        title = from.title.orEmpty(),
        action = getAction(from.action),
        type = getType(from.type),
    )

    /**
     * The type is matched case-insensitively against each entry's own value field, not its enum
     * name, so null or no match gives UNKNOWN.
     */
    private fun getType(value: String?) = try {
        Button.Type
            .entries
            .firstOrNull { it.value.equals(value, true) }
    } catch (_: Throwable) {
        null
    } ?: Button.Type.UNKNOWN

    /**
     * The action is matched by enum name after upper-casing. valueOf throws on a name with no
     * constant, and that throw is caught so it falls back to UNKNOWN.
     */
    private fun getAction(value: String?) = try {
        value?.uppercase()?.let { Button.Action.valueOf(it) }
    } catch (_: Throwable) {
        null
    } ?: Button.Action.UNKNOWN
}
