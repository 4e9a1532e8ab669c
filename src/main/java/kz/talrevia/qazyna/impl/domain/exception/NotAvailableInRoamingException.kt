/*
 * Runtime exception that carries an image URL and display texts for a roaming notice; its message
 * is the title.
 */
package kz.talrevia.qazyna.impl.domain.exception

public class NotAvailableInRoamingException(
    public val imageUrl: String,
    public val title: String,
    public val subtitle: String,
    public val buttonText: String,
) : RuntimeException(title)
