/*
 * Builds the navigation request that moves from document validation to the face verification info
 * screen, carrying an order type. The outer class cannot be instantiated and its action class is
 * private, so callers can obtain a NavDirections only through the companion factory. Navigation
 * then reads actionId to choose the graph action and arguments to get the Bundle.
 */
package kz.zalvafen.eshop.presentation.verification.document.validation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.eshop.R
import kz.zalvafen.mobile.number.api.domain.model.OrderType

class DocumentValidationFragmentDirections private constructor() {
    private data class ActionDocumentValidationPageToFaceVerificationInfoPage(
        val orderType: OrderType
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_document_validation_page_to_face_verification_info_page

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read of arguments. The "orderType" key must match
                // the name the destination reads.
                val result = Bundle()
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
        fun actionDocumentValidationPageToFaceVerificationInfoPage(orderType: OrderType):
                NavDirections = ActionDocumentValidationPageToFaceVerificationInfoPage(orderType)
    }
}
