/*
 * Lists the navigation events the phone validation page can request. Because the class is sealed,
 * a `when` over it can be exhaustive. Objects stand for targets that need no data, and the data
 * classes carry the same argument types that the directions factories accept.
 */
package kz.zalvafen.eshop.presentation.authorization.validation

import kz.zalvafen.eshop.presentation.authorization.AuthorizationWithOtpLauncher
import kz.zalvafen.eshop.presentation.authorization.models.PhoneValidationRequirementUiModel

sealed class PhoneValidationPageOptions {
  object NavigationToConfidentialityAgreement : PhoneValidationPageOptions()

  data class NavigationToValidationRequirementsDialog(
      val requirementsData: PhoneValidationRequirementUiModel
  ) : PhoneValidationPageOptions()

  object NavigationBackToProductDetailsPage : PhoneValidationPageOptions()

  data class NavigationToOtpPage(
      val launcher: AuthorizationWithOtpLauncher
  ) : PhoneValidationPageOptions()

  object NavigationToCartPage : PhoneValidationPageOptions()
}
