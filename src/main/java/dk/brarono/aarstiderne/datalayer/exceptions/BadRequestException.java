/*
 * API failure type for bad requests; the no-argument form carries no message.
 */
package dk.brarono.aarstiderne.datalayer.exceptions;

public final class BadRequestException extends ApiException {

    public BadRequestException() {
    }

    public BadRequestException(String detailMessage) {
        super(detailMessage);
    }
}
