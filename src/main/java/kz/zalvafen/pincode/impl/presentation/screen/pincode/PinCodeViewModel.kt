package kz.zalvafen.pincode.impl.presentation.screen.pincode

/**
 * Pause before starting biometric authentication.
 */
private const val DELAY_BEFORE_BIOMETRIC_AUTH = 300L
private const val NO_ATTEMPT = 0
private const val ONE_ATTEMPT = 1
/**
 * Upper bound on biometric attempts.
 */
private const val MAX_BIOMETRIC_ATTEMPTS = 5
