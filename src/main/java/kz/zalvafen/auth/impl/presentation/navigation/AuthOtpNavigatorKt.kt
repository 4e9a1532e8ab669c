/*
 * Holds the private launcher bundle key for this navigation package.
 */
@file:JvmName("AuthOtpNavigatorKt")

package kz.zalvafen.auth.impl.presentation.navigation

private const val LAUNCHER = "launcher"
