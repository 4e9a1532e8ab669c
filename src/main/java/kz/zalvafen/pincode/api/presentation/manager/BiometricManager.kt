/*
 * Describes biometric checks: canAuthenticate reports availability, showBiometricAuth starts a
 * prompt from a fragment, and results arrive on fingerprintResultFlow.
 */
package kz.zalvafen.pincode.api.presentation.manager

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import kz.zalvafen.pincode.api.presentation.model.BiometricAuthResult

interface BiometricManager {

    val fingerprintResultFlow: Flow<BiometricAuthResult>

    fun canAuthenticate(): Boolean

    fun showBiometricAuth(fragment: Fragment)
}
