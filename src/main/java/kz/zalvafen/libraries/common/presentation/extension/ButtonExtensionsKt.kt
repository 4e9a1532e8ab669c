/*
 * Marks a button as primary or secondary by setting its selected state.
 */
@file:JvmName("ButtonExtensionsKt")

package kz.zalvafen.libraries.common.presentation.extension

import android.widget.Button

fun Button.makePrimary() {
    isSelected = true
}

fun Button.makeSecondary() {
    isSelected = false
}
