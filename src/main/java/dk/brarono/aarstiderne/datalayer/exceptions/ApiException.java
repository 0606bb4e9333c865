/*
 * Package-private abstract base for API failures, extending IOException so I/O handlers catch
 * them.
 */
package dk.brarono.aarstiderne.datalayer.exceptions;

import java.io.IOException;

abstract class ApiException extends IOException {

    ApiException() {
        super();
    }

    ApiException(String detailMessage) {
        super(detailMessage);
    }
}
