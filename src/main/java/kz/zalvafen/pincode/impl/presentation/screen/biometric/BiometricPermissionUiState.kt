/*
 * Holds an empty, field-less UI state, because the permission screen has nothing to store.
 */
package kz.zalvafen.pincode.impl.presentation.screen.biometric

class BiometricPermissionUiState
