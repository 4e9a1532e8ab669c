/*
 * Builds the navigation request from the face verification info page to the face scan page,
 * carrying an order type in a Bundle under the key "orderType". Callers get it only through the
 * companion factory, which hides the private data class that pairs the fixed action id with that
 * argument.
 */
package kz.zalvafen.eshop.presentation.verification.face.info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.eshop.R
import kz.zalvafen.mobile.number.api.domain.model.OrderType

class FaceVerificationInfoFragmentDirections private constructor() {
    private data class ActionFaceVerificationInfoPageToFaceScanPage(
        val orderType: OrderType,
    ) : NavDirections {

        override val actionId: Int = R.id.action_face_verification_info_page_to_face_scan_page

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the OrderType class, not on the value, so the same branch is
                // taken on every call; Parcelable wins if the class is both, and the throw fires
                // only when it is neither.
                if (Parcelable::class.java.isAssignableFrom(OrderType::class.java)) {
                    result.putParcelable("orderType", this.orderType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
                    result.putSerializable("orderType", this.orderType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        OrderType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                return result
            }
    }

    companion object {
        fun actionFaceVerificationInfoPageToFaceScanPage(orderType: OrderType): NavDirections =
            ActionFaceVerificationInfoPageToFaceScanPage(orderType)
    }
}
