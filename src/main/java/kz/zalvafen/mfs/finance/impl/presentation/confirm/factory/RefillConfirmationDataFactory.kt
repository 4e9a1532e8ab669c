package kz.zalvafen.mfs.finance.impl.presentation.confirm.factory

import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.model.confirm.ConfirmationData
import kz.zalvafen.mfs.finance.impl.presentation.model.confirm.RefillConfirmationType

/**
 * Factory that creates [ConfirmationData] based on a given [RefillConfirmationType] and [ResourceManager].
 *
 * This class encapsulates the logic for retrieving localized strings related to
 * delete refill confirmation and returning a fully prepared [AbstractConfirmationData].
 *
 * @property resourceManager Provides access to application resources (strings).
 */
class RefillConfirmationDataFactory(
    private val resourceManager: ResourceManager,
) : AbstractConfirmationDataFactory<RefillConfirmationType> {

    /**
     * Creates and returns the confirmation data for a refill operation.
     *
     * @param type The type of refill confirmation.
     * @return A fully initialized [AbstractConfirmationData].
     */
    override fun getConfirmationData(type: RefillConfirmationType): ConfirmationData {
        // The when has no else branch, so a new RefillConfirmationType constant will not compile
        // until it gets a branch here.
        return when (type) {
            RefillConfirmationType.DELETE_REFILL -> getDeleteRefillData()
        }
    }

    /**
     * Reuses the mfs_delete and mfs_keep texts that card deletion also uses, so a change to either
     * string affects both dialogs.
     */
    private fun getDeleteRefillData() = ConfirmationData(
        title = resourceManager.getString(R.string.mfs_delete_refill_title),
        subTitle = resourceManager.getString(R.string.mfs_delete_refill_sub_title),
        actionBtnText = resourceManager.getString(R.string.mfs_delete),
        dismissBtnText = resourceManager.getString(R.string.mfs_keep),
    )
}
