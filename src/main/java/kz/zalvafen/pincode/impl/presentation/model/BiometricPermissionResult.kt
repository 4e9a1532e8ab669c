/*
 * Carries whether the user granted biometric use from the permission dialog.
 */
package kz.zalvafen.pincode.impl.presentation.model

internal data class BiometricPermissionResult(
    val granted: Boolean
)
