package kz.zalvafen.eshop.presentation.verification.failure

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.eshop.R
import kz.zalvafen.mobile.number.api.domain.model.OrderType

/**
 * Builds the navigation request from the verification-failure page to the document-verification
 * info page, carrying the orderType. Callers get an instance only through the companion factory,
 * typed as NavDirections. The outer class cannot be instantiated. The argument bundle uses the
 * same "orderType" key and the same Parcelable-then-Serializable choice as
 * UserVerificationFailureFragmentArgs.toBundle.
 */
class UserVerificationFailureFragmentDirections private constructor() {
  private data class ActionUserVerificationFailurePageToDocumentVerificationInfoPage(
    val orderType: OrderType
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_user_verification_failure_page_to_document_verification_info_page

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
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
    fun actionUserVerificationFailurePageToDocumentVerificationInfoPage(orderType: OrderType):
        NavDirections = ActionUserVerificationFailurePageToDocumentVerificationInfoPage(orderType)
  }
}
