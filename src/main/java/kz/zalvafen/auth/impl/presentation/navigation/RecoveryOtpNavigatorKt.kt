/*
 * Holds the private launcher bundle key for this navigation package.
 */
@file:JvmName("RecoveryOtpNavigatorKt")

package kz.zalvafen.auth.impl.presentation.navigation

private const val LAUNCHER = "launcher"
