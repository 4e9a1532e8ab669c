/*
 * Turns the wrapped version-check response into the domain CheckVersionInfo. It resolves the raw
 * type string to an enum constant and hands the nested details object to the injected
 * CheckVersionDetailsApiMapper.
 */
package kz.talrevia.check.version.impl.root.data.mapper

import kz.talrevia.check.version.api.root.domain.model.CheckVersionInfo
import kz.talrevia.check.version.impl.root.data.model.CheckVersionInfoApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class CheckVersionInfoApiMapper(
    private val checkVersionDetailsApiMapper: CheckVersionDetailsApiMapper
) : Mapper<DataApiModel<CheckVersionInfoApiModel>, CheckVersionInfo>() {

    /**
     * type and details are resolved separately, so a valid type with no nested data gives null
     * details, and details still map when the type is missing.
     */
    override fun map(from: DataApiModel<CheckVersionInfoApiModel>): CheckVersionInfo {
        return CheckVersionInfo(
            // Unknown or missing type values fall back to UNKNOWN
            type = from.data?.let { data ->
                data.type?.let { type ->
                    kotlin.runCatching {
                        // Uppercasing makes the match case-insensitive, so "abc" or "Abc" would
                        // both look up a constant named ABC; valueOf throws for names with no
                        // constant, and runCatching turns that into null.
                        CheckVersionInfo.Type.valueOf(type.uppercase())
                    }.getOrNull()
                } ?:  CheckVersionInfo.Type.UNKNOWN
            } ?: CheckVersionInfo.Type.UNKNOWN,
            details = from.data?.data?.let { details ->
                checkVersionDetailsApiMapper.map(details)
            }
        )
    }
}
