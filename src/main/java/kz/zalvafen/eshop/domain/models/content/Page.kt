/*
 * Enumerates pages, each bound to a fixed integer id.
 */
package kz.zalvafen.eshop.domain.models.content

enum class Page(val id: Int) {
    MnpMain(4), MnpConditions(5), SimType(6), Verification(7), EsimMainPage(8)

}
