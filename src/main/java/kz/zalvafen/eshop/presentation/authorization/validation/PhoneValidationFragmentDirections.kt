/*
 * Builds the navigation directions for the three actions that lead away from the phone validation
 * screen. The constructor is private, so callers get instances only through the companion
 * factories. Two of the actions wrap one argument, which is packed into a fresh Bundle under a
 * fixed key each time `arguments` is read. The cart action carries no arguments. Each argument's
 * type is checked at runtime: Parcelable first, then Serializable, and otherwise an exception is
 * thrown.
 */
package kz.zalvafen.eshop.presentation.authorization.validation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.authorization.AuthorizationWithOtpLauncher
import kz.zalvafen.eshop.presentation.authorization.models.PhoneValidationRequirementUiModel

class PhoneValidationFragmentDirections private constructor() {
  /**
   * As a data class, two directions holding equal requirement models compare equal and hash the
   * same.
   */
  private data class ActionPhoneValidationToPhoneValidationRequirementsDialog(
    public val phoneValidationRequirements: PhoneValidationRequirementUiModel
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_phone_validation_to_phone_validation_requirements_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored as a
        // Parcelable under "phone_validation_requirements". The receiving side must read it under
        // that key in the same form.
        if (Parcelable::class.java.isAssignableFrom(PhoneValidationRequirementUiModel::class.java)) {
          result.putParcelable("phone_validation_requirements",
              this.phoneValidationRequirements as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhoneValidationRequirementUiModel::class.java)) {
          result.putSerializable("phone_validation_requirements",
              this.phoneValidationRequirements as Serializable)
        } else {
          // This throws only when `arguments` is read, not when the directions are built. A type
          // that implements neither interface therefore fails at navigation time.
          throw UnsupportedOperationException(PhoneValidationRequirementUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionPhoneValidationPageToAuthorizationWitOtpPage(
    public val launcher: AuthorizationWithOtpLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.action_phone_validation_page_to_authorization_wit_otp_page

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same Parcelable-then-Serializable order applies here, with the key "launcher".
        if (Parcelable::class.java.isAssignableFrom(AuthorizationWithOtpLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthorizationWithOtpLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(AuthorizationWithOtpLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionPhoneValidationToPhoneValidationRequirementsDialog(phoneValidationRequirements: PhoneValidationRequirementUiModel): NavDirections = ActionPhoneValidationToPhoneValidationRequirementsDialog(phoneValidationRequirements)

    public fun actionPhoneValidationPageToAuthorizationWitOtpPage(launcher: AuthorizationWithOtpLauncher): NavDirections = ActionPhoneValidationPageToAuthorizationWitOtpPage(launcher)

    /**
     * This action passes no data; ActionOnlyNavDirections supplies an empty argument bundle.
     */
    public fun actionPhoneValidationPageToCartPage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_phone_validation_page_to_cart_page)
  }
}
