/*
 * Builds the navigation requests for the two exits from the face scan page, to the identification
 * success page and to the verification failure page, and each carries one OrderType. Callers get
 * them only through the companion factory functions, because the outer constructor and both action
 * classes are private. The navigation component reads actionId to pick the route and reads
 * arguments to get the Bundle for the destination. The arguments getter builds a new Bundle on
 * every read and stores the OrderType under the key "orderType".
 */
package kz.zalvafen.eshop.presentation.verification.face.scan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.eshop.R
import kz.zalvafen.mobile.number.api.domain.model.OrderType

/**
 * This class is never created; it only holds the companion factories and the private action types.
 */
class FaceScanFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal orderType values compare and hash as equal.
   */
  private data class ActionFaceScanPageToUserIdentificationSuccessPage(
    val orderType: OrderType
  ) : NavDirections {
    override val actionId: Int = R.id.action_face_scan_page_to_user_identification_success_page

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The Parcelable check comes first, so a type that implements both interfaces is stored as
        // Parcelable. A Kotlin enum falls to the Serializable branch, because Java enums implement
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(OrderType::class.java)) {
          result.putParcelable("orderType", this.orderType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
          result.putSerializable("orderType", this.orderType as Serializable)
        } else {
          // The exception is thrown when arguments is read, not when the action is created by the
          // factory.
          throw UnsupportedOperationException(OrderType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same layout as the success action; only actionId differs, and it uses the same "orderType"
   * key.
   */
  private data class ActionFaceScanPageToUserVerificationFailurePage(
    val orderType: OrderType
  ) : NavDirections {
    override val actionId: Int = R.id.action_face_scan_page_to_user_verification_failure_page

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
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
    public fun actionFaceScanPageToUserIdentificationSuccessPage(orderType: OrderType):
        NavDirections = ActionFaceScanPageToUserIdentificationSuccessPage(orderType)

    public fun actionFaceScanPageToUserVerificationFailurePage(orderType: OrderType): NavDirections
        = ActionFaceScanPageToUserVerificationFailurePage(orderType)
  }
}
