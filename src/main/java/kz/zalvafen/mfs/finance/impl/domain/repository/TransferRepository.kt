/*
 * Declares two suspending calculations on the same transfer form. One returns an Int, and the
 * other returns fee calculation data.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.FeeCalculationData
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.TransferForm

interface TransferRepository {

    suspend fun calculateTransfer(transferForm: TransferForm): Int
    suspend fun calculateFee(transferForm: TransferForm): FeeCalculationData
}
