/*
 * Loan entry whose bank image link, principal and issue date are all strings.
 */
package kz.zalvafen.mfs.credit.broker.impl.domain.model

data class Loan(
    val bankImgLink: String,
    val principal: String,
    val issueDate: String,
)
