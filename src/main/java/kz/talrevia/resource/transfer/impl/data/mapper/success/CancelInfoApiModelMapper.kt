/*
 * Builds CancelInfo from the API model, replacing missing strings with empty ones and turning a
 * relative seconds count into an absolute deadline.
 */
package kz.talrevia.resource.transfer.impl.data.mapper.success

import java.time.LocalDateTime
import kz.talrevia.resource.transfer.impl.data.model.success.CancelInfoApiModel
import kz.talrevia.resource.transfer.impl.domain.model.success.CancelInfo
import kz.zalvafen.core.domain.formatter.Mapper

class CancelInfoApiModelMapper(
    private val now: () -> LocalDateTime = { LocalDateTime.now() }
) : Mapper<CancelInfoApiModel, CancelInfo>() {

    override fun map(from: CancelInfoApiModel): CancelInfo {
        return CancelInfo(
            title = from.title.orEmpty(),
            subtitle = from.subtitle.orEmpty(),
            time = now().plusSeconds(from.time ?: 0),
            code = from.code.orEmpty(),
            buttons = from.buttons.orEmpty().mapNotNull {
                it?.let {
                    CancelInfo.Button(
                        title = it.title.orEmpty(),
                        type = it.type.orEmpty(),
                        action = runCatching { CancelInfo.Button.Action.valueOf(it.action.orEmpty()) }.getOrNull()
                            ?: CancelInfo.Button.Action.UNKNOWN
                    )
                }
            }
        )
    }
}
