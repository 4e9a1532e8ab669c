/*
 * Pairs a title with a CONDITIONS, PARTICIPANTS or UNKNOWN code.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor

data class Tab(
    val code: Code,
    val title: String
) {

    enum class Code {
        CONDITIONS,
        PARTICIPANTS,
        UNKNOWN
    }
}
