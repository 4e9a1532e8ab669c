/*
 * Parcelable navigation argument that opens the contact phone screen.
 */
package kz.zalvafen.fmc.contact.phone.api.presentation.screen.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ContactPhoneLauncher(val navigationFragmentKey: String = "") : Parcelable
