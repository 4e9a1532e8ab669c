/*
 * Carries the detail screen's single required argument, a TumarShowStatisticLauncher, between a
 * Bundle, a SavedStateHandle and this data class. toBundle and toSavedStateHandle write it under
 * the key "launcher" as a Parcelable or Serializable. fromBundle and fromSavedStateHandle read
 * that same key back, so the key string must match on both sides. The reading paths reject a
 * missing key or a null value with IllegalArgumentException. Every path throws
 * UnsupportedOperationException if the launcher type is neither Parcelable nor Serializable.
 */
package kz.talrevia.tumar.impl.presentation.screen.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class TumarFragmentArgs(

    val launcher: TumarShowStatisticLauncher

) : NavArgs {



    /**
     * Builds a fresh Bundle on each call; the Parcelable check runs first, so a launcher type that
     * implements both interfaces is stored as a Parcelable.
     */
    fun toBundle(): Bundle {

        val result = Bundle()

        if (Parcelable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java)) {

            result.putParcelable("launcher", this.launcher as Parcelable)

        } else if (Serializable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java)) {

            result.putSerializable("launcher", this.launcher as Serializable)

        } else {

            throw UnsupportedOperationException(TumarShowStatisticLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

        }

        return result

    }



    /**
     * Uses the same type dispatch and the same key as toBundle, so fromSavedStateHandle can read
     * the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {

        val result = SavedStateHandle()

        if (Parcelable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java)) {

            result.set("launcher", this.launcher as Parcelable)

        } else if (Serializable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java)) {

            result.set("launcher", this.launcher as Serializable)

        } else {

            throw UnsupportedOperationException(TumarShowStatisticLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

        }

        return result

    }



    companion object {



        @JvmStatic

        fun fromBundle(bundle: Bundle): TumarFragmentArgs {

            // Points the Bundle at this class's class loader so that a Parcelable launcher can be
            // resolved when the Bundle is unparcelled.
            bundle.classLoader = TumarFragmentArgs::class.java.classLoader

            val __launcher : TumarShowStatisticLauncher?

            if (bundle.containsKey("launcher")) {

                // The type check only guards the read; the value is then cast to
                // TumarShowStatisticLauncher, so a value of another type under "launcher" fails
                // with a ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java)) {

                    __launcher = bundle.get("launcher") as TumarShowStatisticLauncher?

                } else {

                    throw UnsupportedOperationException(TumarShowStatisticLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

                }

                // The property is non-null, so a key that is present but holds null is rejected
                // here instead of reaching the constructor.
                if (__launcher == null) {

                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")

                }

            } else {

                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")

            }

            return TumarFragmentArgs(__launcher)

        }



        /**
         * Mirrors fromBundle for a SavedStateHandle, with the same missing-key and null checks in
         * the same order.
         */
        @JvmStatic

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TumarFragmentArgs {

            val __launcher : TumarShowStatisticLauncher?

            if (savedStateHandle.contains("launcher")) {

                if (Parcelable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java)) {

                    __launcher = savedStateHandle["launcher"]

                } else {

                    throw UnsupportedOperationException(TumarShowStatisticLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

                }

                if (__launcher == null) {

                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")

                }

            } else {

                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")

            }

            return TumarFragmentArgs(__launcher)

        }

    }

}
