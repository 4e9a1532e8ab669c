/*
 * Turns a URL-encoded parameter string into a FinanceOperation. parse decodes the whole string and
 * splits it into key-value pairs, then reads the type, code, path and title keys from the
 * resulting map. Absent keys become empty strings, and transfers keeps its null default.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.operation

import java.net.URLDecoder
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType

private const val KEY_TYPE = "type"

private const val KEY_CODE = "code"

private const val KEY_PATH = "path"

private const val KEY_TITLE = "title"

private const val PARAM_SEPARATOR = ","

private const val KEY_VALUE_SEPARATOR = "-"

private const val UTF_8 = "UTF-8"

internal object FinanceOperationParser {

    /**
     * Parses a URL-encoded string of the form "key-value,key-value,...".
     * Pairs with an empty key or value are skipped.
     */
    fun parse(raw: String): FinanceOperation {
        val params = parseParams(raw)
        return FinanceOperation(
            type = FinanceOperationType.getOperationTypeOrDefault(params[KEY_TYPE].orEmpty()),
            code = params[KEY_CODE].orEmpty(),
            path = params[KEY_PATH].orEmpty(),
            title = params[KEY_TITLE].orEmpty()
        )
    }

    /**
     * Splits each pair on its first dash only, so "path-a-b" yields key path and value a-b. A pair
     * with no dash gets an empty value and is dropped. When a key repeats, toMap keeps the last
     * value.
     */
    private fun parseParams(raw: String): Map<String, String> {
        return decode(raw)
            .split(PARAM_SEPARATOR)
            .mapNotNull { param ->
                val key = param.substringBefore(KEY_VALUE_SEPARATOR).trim()
                val value = param.substringAfter(KEY_VALUE_SEPARATOR, String.empty).trim()
                if (key.isEmpty() || value.isEmpty()) {
                    null
                } else {
                    key to value
                }
            }
            .toMap()
    }

    private fun decode(raw: String): String {
        // If decoding throws, the raw input is parsed unchanged instead of failing.
        return runCatching { URLDecoder.decode(raw, UTF_8) }.getOrNull() ?: raw
    }
}
