/*
 * Turns a wrapped network response into a domain Alert, or null when the payload is missing or
 * incomplete. Only a payload with a code, a description and a known non-UNKNOWN type is accepted;
 * buttons go one by one through the shared button mapper.
 */
package kz.talrevia.alert.impl.data.mapper

import kz.talrevia.alert.api.domain.model.Alert
import kz.talrevia.alert.impl.data.model.AlertApiModel
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.isNotNull

internal class AlertApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<DataApiModel<AlertApiModel>, Alert?>() {

    override fun map(from: DataApiModel<AlertApiModel>): Alert? {
        val data: AlertApiModel? = from.data
        // Rejecting invalid data here is what keeps the !! assertions below from failing.
        if (data == null || !data.isValidData) {
            return null
        }
        return Alert(
            code = data.code!!,
            type = data.type.getTypeOrUnknown(),
            description = data.description!!,
            buttons = data.buttons?.mapNotNull { buttonApiModel ->
                buttonApiModel?.let(buttonApiModelMapper::map)
            }.orEmpty()
        )
    }

    private val AlertApiModel.isValidData: Boolean
        get() =
            code.isNotNull() &&
                description.isNotNull() &&
                type.getTypeOrUnknown() != Alert.Type.UNKNOWN

    // Falls back to UNKNOWN for a missing or unrecognized type name
    private fun String?.getTypeOrUnknown(): Alert.Type {
        return this
            ?.uppercase()
            ?.let { typeString ->
                try {
                    // The name is uppercased first, so "warning" maps to WARNING, while "info"
                    // throws here and ends as UNKNOWN.
                    Alert.Type.valueOf(typeString)
                } catch (e: Throwable) {
                    null
                }
            }
            ?: Alert.Type.UNKNOWN
    }
}
