package kz.zalvafen.mfs.finance.impl.presentation.confirm.factory

import kz.zalvafen.mfs.finance.impl.presentation.model.confirm.AbstractConfirmationData

/**
 * Factory that defines the contract for creating [AbstractConfirmationData] based on a specific confirmation type.
 *
 * This abstraction allows different implementations to produce their own confirmation content
 * (title, subtitle, buttons texts) in a unified way.
 */
internal interface AbstractConfirmationDataFactory<T> {

    /**
     * Creates and returns confirmation data for the given [type].
     *
     * @param type The type of confirmation for which data is requested.
     * @return [AbstractConfirmationData] that contains the strings to display for the confirmation.
     */
    fun getConfirmationData(type: T): AbstractConfirmationData
}
