/*
 * API failure type for server errors, catchable apart from other IOException subclasses.
 */
package dk.brarono.aarstiderne.datalayer.exceptions;

public final class ServerErrorException extends ApiException {

    public ServerErrorException() {
    }

    public ServerErrorException(String detailMessage) {
        super(detailMessage);
    }
}
