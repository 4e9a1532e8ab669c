/*
 * Bundles a subject under test with named input-to-expected-result cases.
 */
package kz.zalvafen.test

class TestData<UT, F, E>(
    val underTest: UT,
    val cases: List<Case<F, E>>,
) {

    class Case<F, E>(
        val thenName: String,
        val from: F,
        val expected: E,
    )
}
