/*
 * Holds a file-private amount length cap under a fixed JVM class name.
 */
@file:JvmName("PhoneTransferViewModelKt")

package kz.zalvafen.mfs.finance.impl.presentation.transfer.phone

private const val AMOUNT_MAX_LENGTH: Int = 6
