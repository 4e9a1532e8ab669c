/*
 * Closed set of biometric outcomes, each a singleton, so a when over them can be exhaustive.
 */
package kz.zalvafen.pincode.api.presentation.model

sealed class BiometricAuthResult {

    data object Succeeded : BiometricAuthResult()
    data object Error : BiometricAuthResult()
    data object Failed : BiometricAuthResult()
    data object KeyPermanentlyInvalidated : BiometricAuthResult()
}
