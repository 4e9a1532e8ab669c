/*
 * Builds the navigation action from the document scan page to the validation page. The companion
 * factory returns a NavDirections, and the private data class rebuilds its argument Bundle on each
 * read of arguments. It chooses Parcelable or Serializable by reflection on each argument's
 * declared class.
 */
package kz.zalvafen.eshop.presentation.verification.document.scan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.eshop.R
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.eshop.presentation.verification.models.ScannedDocumentDVO

class DocumentScanFragmentDirections private constructor() {
    private data class ActionDocumentScanPageToDocumentValidationPage(
        val scannedDocument: ScannedDocumentDVO,
        val orderType: OrderType
    ) : NavDirections {
        override val actionId: Int = R.id.action_document_scan_page_to_document_validation_page
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type that implements both is
                // stored as Parcelable, and the receiver must read it with the matching getter.
                if (Parcelable::class.java.isAssignableFrom(ScannedDocumentDVO::class.java)) {
                    result.putParcelable("scannedDocument",
                            this.scannedDocument as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ScannedDocumentDVO::class.java)) {
                    result.putSerializable("scannedDocument", this.scannedDocument as
                            Serializable)
                } else {
                    // The check runs on the declared class at runtime, so a type that implements
                    // neither fails on every read of arguments rather than at build time.
                    throw UnsupportedOperationException(ScannedDocumentDVO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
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
        /**
         * Two results with equal arguments compare equal, since the private class is a data class.
         */
        fun actionDocumentScanPageToDocumentValidationPage(scannedDocument: ScannedDocumentDVO,
                orderType: OrderType): NavDirections =
                ActionDocumentScanPageToDocumentValidationPage(scannedDocument, orderType)
    }
}
