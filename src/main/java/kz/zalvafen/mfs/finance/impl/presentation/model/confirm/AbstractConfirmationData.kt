/*
 * Marker interface that lets any confirmation model be passed as Parcelable.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.confirm

import android.os.Parcelable

interface AbstractConfirmationData : Parcelable
