/*
 * Carries the tariff id into the VLink screen as a parcelable argument.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.vlink

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class VLinkLauncher(
    val tariffId: String
) : Parcelable
