/*
 * Titled tab identified by a code that is either NEW_CREDIT or ISSUED.
 */
package kz.zalvafen.mfs.credit.broker.impl.domain.model

data class Tab(
    val title: String,
    val code: Code,
) {
    enum class Code {
        NEW_CREDIT, ISSUED
    }
}
