/*
 * Shared key under which stop-list sheets post both success and error results.
 */
@file:JvmName("StopListActionBottomSheetBehaviorKt")

package kz.zalvafen.calllogs.impl.presentation.screen.stoplist

public const val STOP_LIST_NAVIGATION_RESULT_KEY: String = "StopListActionBottomSheetBehaviorKey"
