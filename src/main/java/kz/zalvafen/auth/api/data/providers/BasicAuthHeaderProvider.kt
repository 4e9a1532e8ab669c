/*
 * Supplies a header value; invoke lets an instance be called like a function.
 */
package kz.zalvafen.auth.api.data.providers

interface BasicAuthHeaderProvider {
    operator fun invoke(): String
}
