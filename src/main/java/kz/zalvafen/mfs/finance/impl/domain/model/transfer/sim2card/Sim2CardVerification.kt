/*
 * Groups the texts, link and instruction steps of a verification prompt as immutable values.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.transfer.sim2card

data class Sim2CardVerification(
    val title: String,
    val subtitle: String,
    val agreement: String,
    val buttonText: String,
    val verificationLink: String,
    val instructions: List<Instruction>,
) {
    /**
     * One step, shown as a title and subtitle; steps keep their list order.
     */
    data class Instruction(
        val title: String,
        val subtitle: String,
    )
}
