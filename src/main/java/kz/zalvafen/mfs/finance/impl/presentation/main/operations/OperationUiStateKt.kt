/*
 * Declares a compile-time constant of two under the JVM class name OperationUiStateKt.
 */
@file:JvmName("OperationUiStateKt")

package kz.zalvafen.mfs.finance.impl.presentation.main.operations

const val OPTIONS_ROW_COUNT = 2
