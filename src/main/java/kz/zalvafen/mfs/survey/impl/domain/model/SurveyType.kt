/*
 * Survey kinds, each tied to a string value.
 */
package kz.zalvafen.mfs.survey.impl.domain.model

enum class SurveyType(val value: String) {
    PAID("paid"),
    FREE("free"),
    UNKNOWN("unknown"),
    ;

    companion object {
        /**
         * Matching ignores case, so "Paid" gives PAID; null or unmatched input gives UNKNOWN.
         */
        fun getTypeOrDefault(type: String?): SurveyType = entries.firstOrNull { it.value.equals(type, ignoreCase = true) } ?: UNKNOWN
    }
}
