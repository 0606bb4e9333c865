/*
 * API failure for unclassified network errors; without a message its getMessage returns null.
 */
package dk.brarono.aarstiderne.datalayer.exceptions;

public final class UnknownNetworkErrorException extends ApiException {

    public UnknownNetworkErrorException() {
    }

    public UnknownNetworkErrorException(String detailMessage) {
        super(detailMessage);
    }
}
