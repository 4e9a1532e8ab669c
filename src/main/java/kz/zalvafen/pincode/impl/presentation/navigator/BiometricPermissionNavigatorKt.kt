/*
 * Key under which BiometricPermissionNavigator publishes the permission dialog's result.
 */
@file:JvmName("BiometricPermissionNavigatorKt")

package kz.zalvafen.pincode.impl.presentation.navigator

const val BIOMETRIC_PERMISSION_RESULT_KEY = "biometricPermissionResultKey"
