/*
 * Holds two private package-name constants for app-store apps, visible only within this file.
 */
@file:JvmName("CheckVersionFragmentKt")

package kz.talrevia.check.version.impl.root.presentation.feature

private const val PLAY_MARKET_PACKAGE_NAME = "com.android.vending"

private const val APP_GALLERY_PACKAGE_NAME = "com.huawei.appmarket"
