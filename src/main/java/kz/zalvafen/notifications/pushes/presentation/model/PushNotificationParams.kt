/*
 * Holds the values of one push notification in a Parcelable data class, so they can be put into an
 * Android Bundle or Intent and passed between screens.
 */
package kz.zalvafen.notifications.pushes.presentation.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.zalvafen.core.domain.util.ext.empty

/**
 * Four string fields default to String.empty and isRedirect defaults to false, but deeplinkValue,
 * eventCode and offerId have no default, so every caller must pass them, even as null.
 */
@Parcelize
data class PushNotificationParams(val categoryId: String = String.empty,
                                  val pushId: String = String.empty,
                                  val slug: String = String.empty,
                                  val senderName: String = String.empty,
                                  val deeplinkValue: String?,
                                  val eventCode: String?,
                                  val offerId: String?,
                                  val isRedirect: Boolean = false) : Parcelable
