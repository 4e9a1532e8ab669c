/*
 * Names the detailing screen blocks and maps incoming block code strings onto them.
 */
package kz.zalvafen.detailing.impl.domain.model

enum class DetailingPriorityBlockCode {
    QUICK_FILTERS,
    CATEGORY_LIST,
    CATEGORY_SOLO,
    HISTORY,
    UNKNOWN;

    companion object {
        fun getBlockCodeOrDefault(blockCode: String, default: DetailingPriorityBlockCode = UNKNOWN): DetailingPriorityBlockCode {
            // Uppercases the input before comparing it with entry names, so "history" gives
            // HISTORY and "foo" falls back to default, which is UNKNOWN unless the caller passes
            // another.
            return DetailingPriorityBlockCode.entries.firstOrNull { it.name == blockCode.uppercase() } ?: default
        }
    }
}
