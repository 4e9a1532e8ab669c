/*
 * Converts a wrapped history response into the domain history model. Every field is read through
 * the nullable data payload, so a missing payload gives null texts, an empty history list and the
 * UNKNOWN state. Grouping into sections is handed to the details mapper, which uses the item
 * mapper for each section.
 */
package kz.talrevia.resource.transfer.impl.data.mapper.history

import java.util.Locale
import kz.talrevia.resource.transfer.impl.data.model.history.ResourceTransferHistoryApiModel
import kz.talrevia.resource.transfer.impl.domain.model.history.ResourceTransferHistory
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ResourceTransferHistoryApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
    private val resourceTransferHistoryDetailsApiModelMapper: ResourceTransferHistoryDetailsApiModelMapper
) : Mapper<DataApiModel<ResourceTransferHistoryApiModel>, ResourceTransferHistory>() {

    override fun map(from: DataApiModel<ResourceTransferHistoryApiModel>): ResourceTransferHistory {
        val title = from.data?.title
        val text = from.data?.subtitle
        val icon = from.data?.icon
        // Only the first button is mapped. A null or empty button list passes null to the button
        // mapper.
        val button = buttonApiModelMapper.map(from.data?.buttons?.firstOrNull())
        val history = resourceTransferHistoryDetailsApiModelMapper.map(from.data?.history)
        // Both the server value and the enum names are uppercased with Locale.ROOT, so case is
        // ignored: "foo" matches an entry named FOO. A null or unmatched value falls back to
        // UNKNOWN.
        val stateLabel = from.data?.state?.uppercase(Locale.ROOT)
        val state =
            ResourceTransferHistory.State.entries.firstOrNull { it.name.uppercase(Locale.ROOT) == stateLabel }
                ?: ResourceTransferHistory.State.UNKNOWN

        return ResourceTransferHistory(
            state = state,
            icon = icon,
            title = title,
            subtitle = text,
            emptyActionButton = button,
            history = history
        )
    }
}
