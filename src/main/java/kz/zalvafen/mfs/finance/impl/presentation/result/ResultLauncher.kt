/*
 * Holds the data for three kinds of outcome: success, failure (a general error or a service error)
 * and waiting. Each outcome carries buttons, texts and option flags, and each writes itself into
 * an Android Parcel by hand. Every concrete class has a CREATOR that reads values in exactly the
 * order its writeToParcel writes them. Nullable values that are not strings get an int presence
 * flag before them. The base class declares the shared properties, and subclasses override them or
 * fall back to its defaults.
 */
package kz.zalvafen.mfs.finance.impl.presentation.result

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.mfs.finance.impl.domain.model.MfsOperationType
import kz.zalvafen.mfs.finance.impl.presentation.model.result.ResultItemUi

/**
 * Subclasses override these open properties, so reads go to their values. A property a subclass
 * does not override keeps the value passed here, or the default.
 */
sealed class ResultLauncher(
    open val firstBtn: ResultBtn,
    open val secondBtn: ResultBtn? = null,
    open val csiAction: String? = null,
    open val behavior: ResultBehavior? = null,
    open val closeOnBackClick: Boolean = false,
    open val iconResId: Int? = null
) : Parcelable {
    /**
     * Only this outcome carries the result item list, the operation type, the banner and the
     * identifiers. csiAction is not passed to the base constructor, but the override still returns
     * the value given here.
     */
    data class Success(
        override val firstBtn: ResultBtn,
        override val secondBtn: ResultBtn? = null,
        override val csiAction: String? = null,
        override val behavior: ResultBehavior? = null,
        override val closeOnBackClick: Boolean = false,
        override val iconResId: Int? = null,
        val title: String,
        val subTitle: String? = null,
        val resultItems: List<ResultItemUi> = emptyList(),
        val mfsOperationType: MfsOperationType? = null,
        val existInFavorites: Boolean = true,

        val shouldSaveCard: Boolean = false,

        val banner: ResultUiState.Banner? = null,
        val operationId: String? = null,
        val serviceCode: String? = null,
        val cardId: String? = null,
        val isContentCentered: Boolean = false,
    ) : ResultLauncher(
        firstBtn,
        secondBtn,
        behavior = behavior,
        closeOnBackClick = closeOnBackClick,
        iconResId = iconResId
    ) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Success> {
                // Arguments are read positionally in the same order writeToParcel writes them, so
                // any change to one side must be mirrored on the other or every later value
                // shifts. A null title makes the !! throw.
                override fun createFromParcel(parcel: Parcel) = Success(
                    parcel.readParcelable<ResultBtn>(ResultBtn::class.java.classLoader)!!,
                    if (parcel.readInt() == 0) null else parcel.readParcelable<ResultBtn>(ResultBtn::class.java.classLoader)!!,
                    parcel.readString(),
                    parcel.readParcelable<Parcelable>(Success::class.java.classLoader) as ResultBehavior?,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    ArrayList<ResultItemUi>().apply {
                        // Items are read with ResultItemUi.CREATOR directly because writeToParcel
                        // writes their bodies without a class name. For example, a count of 2
                        // leads to two consecutive item reads.
                        repeat(parcel.readInt()) {
                            add(ResultItemUi.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else MfsOperationType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readParcelable<ResultUiState.Banner>(ResultUiState.Banner::class.java.classLoader)!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<Success>(size)
            }
        }

        /**
         * 0 declares that no file descriptors are written.
         */
        override fun describeContents(): Int = 0
        /**
         * Booleans are written as 1 or 0 and read back as "not equal to 0".
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(firstBtn, flags)
            // The presence flag lets the reader return null without trying to read a button.
            if (secondBtn == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeParcelable(secondBtn, flags)
            }
            parcel.writeString(csiAction)
            // No presence flag is used here because writeParcelable records a null by itself. The
            // reader casts the result back to ResultBehavior, which throws if the stored object is
            // another Parcelable.
            parcel.writeParcelable(behavior as Parcelable?, flags)
            parcel.writeInt(if (closeOnBackClick) 1 else 0)
            // For example, a value of 5 is written as the ints 1 and 5, while null is written as a
            // single 0.
            if (iconResId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(iconResId)
            }
            parcel.writeString(title)
            parcel.writeString(subTitle)
            // The size comes first so the reader knows how many item bodies follow.
            parcel.writeInt(resultItems.size)
            resultItems.forEach { it.writeToParcel(parcel, flags) }
            if (mfsOperationType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The enum is stored by name. On read, valueOf throws if the name matches no
                // MfsOperationType constant.
                parcel.writeString(mfsOperationType.name)
            }
            parcel.writeInt(if (existInFavorites) 1 else 0)
            parcel.writeInt(if (shouldSaveCard) 1 else 0)
            if (banner == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeParcelable(banner, flags)
            }
            parcel.writeString(operationId)
            parcel.writeString(serviceCode)
            parcel.writeString(cardId)
            parcel.writeInt(if (isContentCentered) 1 else 0)
        }
    }

    /**
     * At the base level, this fixes secondBtn, csiAction, behavior and iconResId to null.
     * Subclasses may override some of them again.
     */
    sealed class Failure(
        override val firstBtn: ResultBtn,
        override val closeOnBackClick: Boolean = false
    ) : ResultLauncher(
        firstBtn = firstBtn,
        secondBtn = null,
        csiAction = null,
        behavior = null,
        closeOnBackClick = closeOnBackClick,
        iconResId = null
    ) {
        /**
         * Carries the same buttons, behavior and texts as Success but has no icon, so iconResId
         * always reads the base value, null.
         */
        data class Error(
            override val firstBtn: ResultBtn,
            override val secondBtn: ResultBtn? = null,
            override val csiAction: String? = null,
            override val behavior: ResultBehavior? = null,
            override val closeOnBackClick: Boolean = false,
            val title: String,
            val subTitle: String? = null,
        ) : Failure(firstBtn, closeOnBackClick) {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Error> {
                    // The read order mirrors writeToParcel below. The title must not be null.
                    override fun createFromParcel(parcel: Parcel) = Error(
                        parcel.readParcelable<ResultBtn>(ResultBtn::class.java.classLoader)!!,
                        if (parcel.readInt() == 0) null else parcel.readParcelable<ResultBtn>(ResultBtn::class.java.classLoader)!!,
                        parcel.readString(),
                        parcel.readParcelable<Parcelable>(Error::class.java.classLoader) as ResultBehavior?,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()
                    )

                    override fun newArray(size: Int) = arrayOfNulls<Error>(size)
                }
            }

            override fun describeContents(): Int = 0
            /**
             * Writes the same layout as the matching Success fields, minus iconResId and
             * everything after subTitle.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(firstBtn, flags)
                if (secondBtn == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeParcelable(secondBtn, flags)
                }
                parcel.writeString(csiAction)
                parcel.writeParcelable(behavior as Parcelable?, flags)
                parcel.writeInt(if (closeOnBackClick) 1 else 0)
                parcel.writeString(title)
                parcel.writeString(subTitle)
            }
        }

        /**
         * closeOnBackClick is always false here because it is not passed on, and behavior always
         * stays null.
         */
        data class ServiceError(
            override val firstBtn: ResultBtn,
            override val secondBtn: ResultBtn? = null,
            override val csiAction: String? = null,
            val type: MfsOperationType? = null,
        ) : Failure(firstBtn) {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ServiceError> {
                    // The operation type is restored only when its presence flag is not 0.
                    override fun createFromParcel(parcel: Parcel) = ServiceError(
                        parcel.readParcelable<ResultBtn>(ResultBtn::class.java.classLoader)!!,
                        if (parcel.readInt() == 0) null else parcel.readParcelable<ResultBtn>(ResultBtn::class.java.classLoader)!!,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else MfsOperationType.valueOf(parcel.readString()!!),
                    )

                    override fun newArray(size: Int) = arrayOfNulls<ServiceError>(size)
                }
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(firstBtn, flags)
                if (secondBtn == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeParcelable(secondBtn, flags)
                }
                parcel.writeString(csiAction)
                // Uses the same flag-then-name layout as mfsOperationType in Success.
                if (type == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeString(type.name)
                }
            }
        }
    }

    /**
     * Passes only firstBtn upward, so behavior and iconResId stay null and closeOnBackClick stays
     * false.
     */
    data class Waiting(
        override val firstBtn: ResultBtn,
        override val secondBtn: ResultBtn? = null,
        override val csiAction: String? = null,
        val title: String,
        val subTitle: String,
    ) : ResultLauncher(firstBtn) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Waiting> {
                // Both title and subTitle are required, so a null string for either makes the !!
                // throw.
                override fun createFromParcel(parcel: Parcel) = Waiting(
                    parcel.readParcelable<ResultBtn>(ResultBtn::class.java.classLoader)!!,
                    if (parcel.readInt() == 0) null else parcel.readParcelable<ResultBtn>(ResultBtn::class.java.classLoader)!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Waiting>(size)
            }
        }

        override fun describeContents(): Int = 0
        /**
         * The layout is firstBtn, flagged secondBtn, csiAction, title and subTitle, matching the
         * CREATOR above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(firstBtn, flags)
            if (secondBtn == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeParcelable(secondBtn, flags)
            }
            parcel.writeString(csiAction)
            parcel.writeString(title)
            parcel.writeString(subTitle)
        }
    }
}
