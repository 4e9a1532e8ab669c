/*
 * Parcelable argument that carries the id of the record the menu acts on.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.menu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RecordMenuLauncher(val recordId: Int): Parcelable
