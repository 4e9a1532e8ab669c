/*
 * Parcelable hooks for screen open and button clicks; each defaults to doing nothing.
 */
package kz.zalvafen.mfs.finance.impl.presentation.result

import android.os.Parcelable

interface ResultBehavior : Parcelable {
    fun onScreenOpened() {}
    fun onPrimaryButtonClicked() {}
    fun onSecondaryButtonClicked() {}
}
