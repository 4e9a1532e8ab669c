/*
 * Holds the link and invoice id returned for a card link request.
 */
package kz.zalvafen.finance.data.model.refill

data class AddCardLinkResponse(
   val epayLink: String,
   val invoiceId: String
)
