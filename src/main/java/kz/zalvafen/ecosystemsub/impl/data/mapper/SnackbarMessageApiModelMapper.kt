/*
 * Extracts the snackbar message from a nullable response. It returns an empty string when the
 * response, its data, the snackbar or the message is missing.
 */
package kz.zalvafen.ecosystemsub.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.ecosystemsub.impl.data.model.SnackbarMessageApiModel

internal class SnackbarMessageApiModelMapper : Mapper<DataApiModel<SnackbarMessageApiModel>?, String>() {

    override fun map(
        from: DataApiModel<SnackbarMessageApiModel>?,
    ): String = from?.data?.snackbar?.message.orEmpty()
}
