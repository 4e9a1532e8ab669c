/*
 * Unchecked exception whose message embeds the link that attribute lookup does not support.
 */
package kz.zalvafen.deeplinks.impl.domain.exception

class UnsupportedLinkException(
    link: String
) : RuntimeException("This link $link not supported to get one link attributes")
