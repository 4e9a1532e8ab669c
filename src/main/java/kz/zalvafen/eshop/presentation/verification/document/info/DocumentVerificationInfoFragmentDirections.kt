/*
 * Builds the navigation directions that leave the document verification info screen. One action
 * goes to the document scan page and carries documentType and orderType. The other goes to the MNP
 * main page with no arguments. The private constructor leaves the companion factories as the only
 * way in, and callers get back a NavDirections holding the action id and its argument Bundle.
 */
package kz.zalvafen.eshop.presentation.verification.document.info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.eshop.R
import kz.zalvafen.mobile.number.api.domain.model.OrderType

class DocumentVerificationInfoFragmentDirections private constructor() {
  private data class ActionDocumentVerificationInfoPageToDocumentScanPage(
    val documentType: String,
    val orderType: OrderType
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_document_verification_info_page_to_document_scan_page

    /**
     * A new Bundle is built on each read. documentType goes in as a string, and orderType uses the
     * same Parcelable-then-Serializable check as the fragment args, throwing if neither applies.
     * The key names must match the ones the destination reads.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("documentType", this.documentType)
        if (Parcelable::class.java.isAssignableFrom(OrderType::class.java)) {
          result.putParcelable("orderType", this.orderType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
          result.putSerializable("orderType", this.orderType as Serializable)
        } else {
          throw UnsupportedOperationException(OrderType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionDocumentVerificationInfoPageToDocumentScanPage(documentType: String,
        orderType: OrderType): NavDirections =
        ActionDocumentVerificationInfoPageToDocumentScanPage(documentType, orderType)

    /**
     * ActionOnlyNavDirections carries only the action id and gives an empty argument Bundle.
     */
    fun actionDocumentVerificationInfoPageToMnpMainPage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_document_verification_info_page_to_mnp_main_page)
  }
}
