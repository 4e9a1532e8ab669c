/*
 * One-off effect telling the sheet to close and report whether biometric permission was granted.
 */
package kz.zalvafen.pincode.impl.presentation.screen.biometric

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface BiometricPermissionEffect : DebounceEffect {
    data class DismissWithPermissionResult(val granted: Boolean) : BiometricPermissionEffect
}
