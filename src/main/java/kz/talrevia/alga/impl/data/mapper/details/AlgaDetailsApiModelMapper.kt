/*
 * Maps the details response into AlgaDetails by building each optional block on its own. A block
 * is null unless every field it needs is present, so one missing field drops that whole block
 * while the other blocks are kept. If data is missing entirely, the result is not connected and
 * every block is null. Each isValidData overload guards the !! calls in its matching builder.
 */
package kz.talrevia.alga.impl.data.mapper.details

import kz.talrevia.alga.impl.data.model.detail.AlgaDetailsApiModel
import kz.talrevia.alga.impl.domain.model.detail.AlgaDetails
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

/**
 * Turns the API percentage into a fraction, so 45 becomes 0.45.
 */
private const val MAX_PROGRESS_VALUE = 100.0F

/**
 * Values at or below this bound map to 0f.
 */
private const val MIN_PROGRESS_VALUE = 0

internal class AlgaDetailsApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<DataApiModel<AlgaDetailsApiModel>, AlgaDetails>() {

    override fun map(from: DataApiModel<AlgaDetailsApiModel>): AlgaDetails {
        // A missing data object or a missing flag counts as not connected.
        return AlgaDetails(
            isServiceConnected = from.data?.isServiceConnected ?: false,
            alert = getAlert(info = from.data?.alert),
            stepBlock = getStepBlock(info = from.data?.stepBlock),
            mbBlock = getMbBlock(info = from.data?.mbBlock),
            ratingBlock = getRatingBlock(info = from.data?.ratingBlock),
        )
    }

    private fun getAlert(info: AlgaDetailsApiModel.Alert?): AlgaDetails.Alert? {
        // The alert exists only when description is present. A null or unmatched type becomes
        // UNKNOWN, and missing buttons give a null button.
        return info?.description?.let {
            AlgaDetails.Alert(
                // Case-insensitive match of the API type against the enum names
                type = AlgaDetails.Alert.Type.entries
                    .find { item -> item.name.uppercase() == info.type?.uppercase() }
                    ?: AlgaDetails.Alert.Type.UNKNOWN,
                description = it,
                button = buttonApiModelMapper.map(from = info.buttons?.firstOrNull()),
            )
        }
    }

    private fun getStepBlock(info: AlgaDetailsApiModel.StepBlock?): AlgaDetails.StepBlock? {
        // Here info is smart-cast to non-null, and isValidData ensures that none of the !! calls
        // below can throw.
        return if (info != null && isValidData(data = info)) {
            AlgaDetails.StepBlock(
                title = info.title!!,
                earned = info.earned!!,
                earnedPercent = when {
                    // Only the lower end is bounded: 0 or -5 gives 0f, while 80 gives 0.8.
                    info.earnedPercent!! > MIN_PROGRESS_VALUE -> {
                        // The !! in the condition smart-casts earnedPercent to non-null, so no
                        // second !! is needed here.
                        info.earnedPercent / MAX_PROGRESS_VALUE
                    }
                    else -> MIN_PROGRESS_VALUE.toFloat()
                },
                total = info.total!!,
                subtitle = info.subtitle!!,
            )
        } else {
            null
        }
    }

    /**
     * All four fields must be non-null, otherwise the block is dropped.
     */
    private fun getMbBlock(info: AlgaDetailsApiModel.MbBlock?): AlgaDetails.MbBlock? {
        return if (info != null && isValidData(data = info)) {
            AlgaDetails.MbBlock(
                title = info.title!!,
                subtitle = info.subtitle!!,
                additionalText = info.additionalText!!,
                url = info.url!!,
            )
        } else {
            null
        }
    }

    /**
     * Needs only title and subtitle; the block is null if either one is missing.
     */
    private fun getRatingBlock(
        info: AlgaDetailsApiModel.RatingBlock?,
    ): AlgaDetails.RatingBlock? {
        return if (info != null && isValidData(data = info)) {
            AlgaDetails.RatingBlock(
                title = info.title!!,
                subtitle = info.subtitle!!,
            )
        } else {
            null
        }
    }

    /**
     * Each overload checks exactly the fields its builder dereferences with !!, so the two must be
     * changed together.
     */
    private fun isValidData(data: AlgaDetailsApiModel.StepBlock): Boolean {
        return (data.title != null
                && data.earned != null
                && data.total != null
                && data.earnedPercent != null
                && data.subtitle != null)
    }

    private fun isValidData(data: AlgaDetailsApiModel.MbBlock): Boolean {
        return (data.title != null
                && data.subtitle != null
                && data.additionalText != null
                && data.url != null)
    }

    private fun isValidData(data: AlgaDetailsApiModel.RatingBlock): Boolean {
        return (data.title != null && data.subtitle != null)
    }
}
