/*
 * Filters API error entries and converts them to domain errors. An entry is kept only if it has
 * text and a code that matches a known Code constant. The code lookup runs twice for each kept
 * entry: once in the validity check and once when the result is built. A null list gives an empty
 * list.
 */
package kz.talrevia.resource.transfer.impl.data.mapper.transfer

import kz.talrevia.resource.transfer.impl.data.model.transfer.PageInfoResourcesApiModel
import kz.talrevia.resource.transfer.impl.domain.model.transfer.PageInfoResources
import kz.zalvafen.core.domain.formatter.Mapper

class ResourceTransferPageErrorApiModelMapper : Mapper<List<PageInfoResourcesApiModel.Item.Error?>?, List<PageInfoResources.Item.Error>>() {

    override fun map(from: List<PageInfoResourcesApiModel.Item.Error?>?) = from?.mapNotNull { error ->
        if (isValidData(error)) {
            PageInfoResources.Item.Error(
                code = getCodeOrUnknown(error!!.code),
                text = error.text!!,
            )
        } else {
            null
        }
    }.orEmpty()

    // Errors without text or with an unrecognized code are dropped
    private fun isValidData(error: PageInfoResourcesApiModel.Item.Error?) = error?.text != null && getCodeOrUnknown(error.code) != PageInfoResources.Item.Error.Code.UNKNOWN

    /**
     * The incoming code is uppercased before it is compared with the constant names, so a
     * lowercase code still matches. A null code stays null, matches nothing and gives UNKNOWN.
     */
    private fun getCodeOrUnknown(code: String?) = PageInfoResources.Item.Error.Code.entries
        .find { it.name == code?.uppercase() }
        ?: PageInfoResources.Item.Error.Code.UNKNOWN
}
