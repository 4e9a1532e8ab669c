/*
 * Pulls the snackbar message out of an optional wrapped response, giving an empty string when any
 * link in the chain is null.
 */
package kz.zalvafen.calllogs.impl.data.mapper

import kz.zalvafen.calllogs.impl.data.model.SnackbarApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class SnackbarApiModelMapper : Mapper<DataApiModel<SnackbarApiModel>?, String>() {

    override fun map(from: DataApiModel<SnackbarApiModel>?) = from?.data?.snackbar?.message.orEmpty()

}
