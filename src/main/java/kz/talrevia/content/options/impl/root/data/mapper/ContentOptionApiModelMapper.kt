/*
 * Turns one content option API model into a domain ContentOption, or into null when the model
 * fails validation. isValidData runs first and rejects a missing action, a missing code or an
 * unrecognised type. Models that pass are copied field by field with empty-string or false
 * defaults, and the nested sheet goes to ConfirmBottomSheetApiModelMapper. The type is resolved
 * through getTypeOrUnknown twice, once to validate and once to build.
 */
package kz.talrevia.content.options.impl.root.data.mapper

import kz.talrevia.content.options.api.root.domain.model.ContentOption
import kz.talrevia.content.options.api.root.domain.model.ContentOption.Type
import kz.talrevia.content.options.impl.root.data.model.ContentOptionApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ContentOptionApiModelMapper(
    private val confirmBottomSheetApiModelMapper: ConfirmBottomSheetApiModelMapper
) : Mapper<ContentOptionApiModel?, ContentOption?>() {

    /**
     * Returning null for a rejected model lets ContentOptionsApiModelMapper drop it with
     * mapNotNull.
     */
    override fun map(from: ContentOptionApiModel?): ContentOption? {
        return from?.takeIf { apiModel -> apiModel.isValidData() }?.let { apiModel ->
            ContentOption(
                code = apiModel.code.orEmpty(),
                title = apiModel.title.orEmpty(),
                action = apiModel.action.orEmpty(),
                iconUrl = apiModel.iconUrl.orEmpty(),
                isNew = apiModel.isNew ?: false,
                type = getTypeOrUnknown(type = apiModel.type),
                confirmationBottomSheet = confirmBottomSheetApiModelMapper.map(from = apiModel.confirmationBottomSheet)
            )
        }
    }

    /**
     * The receiver is nullable, so the null case is checked first even though takeIf has already
     * excluded it here.
     */
    private fun ContentOptionApiModel?.isValidData(): Boolean {
        return when {
            this == null -> false
            // An empty action is rejected, but code only has to be non-null, so an empty code
            // passes and is kept as an empty string.
            action.isNullOrEmpty() -> false
            code == null -> false
            // A type that resolves to UNKNOWN, including a null type, is rejected, so a built
            // ContentOption never carries Type.UNKNOWN.
            getTypeOrUnknown(type = type) == Type.UNKNOWN -> false
            else -> true
        }
    }

    // Helper functions

    private fun getTypeOrUnknown(type: String?): Type {
        // Each entry name is compared with the uppercased input, so "abc" matches an entry named
        // ABC. A null input compares against null and finds no entry.
        return Type.entries.find { entry ->
            entry.name == type?.uppercase()
        } ?: Type.UNKNOWN
    }

}
