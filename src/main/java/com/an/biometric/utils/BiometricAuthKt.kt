@file:JvmName("BiometricAuthKt")

package com.an.biometric.utils

internal const val ANDROID_KEY_STORE = "KZ_TELE_TWO_STORE"

/*  User pressed the "Cancel" button  */
internal const val ERROR_NEGATIVE_BUTTON = 13

/*  User canceled the operation  */
internal const val ERROR_USER_CANCELED = 10

internal const val FORWARD_SLASH = "/"

internal const val KEY_NAME = "KZ_TELE_TWO_KEY"
