/*
 * Parcelable holder for the link, order type and order id that the vlink screen's view model is
 * built from.
 */
package kz.zalvafen.esign.impl.presentation.screen.vlink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.esign.api.domain.model.EsignOrderType

@Parcelize
data class VlinkLauncher(
  val vlink: String,
  val orderType: EsignOrderType,
  val orderId: Long,
) : Parcelable
