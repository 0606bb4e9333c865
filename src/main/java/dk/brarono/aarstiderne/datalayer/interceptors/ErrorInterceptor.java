/*
 * Sits in the OkHttp chain, sends each request on, logs the status code, message and URL of every
 * response, and turns unsuccessful responses into data-layer exceptions. In throwIfError, 400
 * becomes BadRequestException, 404, 405, 500, 502, 503 and 504 become ServerErrorException, 401 is
 * returned untouched, and any other code outside 200–299 is logged as an error and thrown as
 * UnknownNetworkErrorException.
 */
package dk.brarono.aarstiderne.datalayer.interceptors;

import dk.brarono.aarstiderne.datalayer.exceptions.BadRequestException;
import dk.brarono.aarstiderne.datalayer.exceptions.ServerErrorException;
import dk.brarono.aarstiderne.datalayer.exceptions.UnknownNetworkErrorException;
import dk.brarono.aarstiderne.shared.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Responsible for intercepting Okhttp requests and throwing proper Throwable if we find any errors.
 */

public final class ErrorInterceptor implements Interceptor {
    /**
     * These must be constant expressions for the case labels in throwIfError to compile; being
     * final primitives initialised with literals, they qualify even as instance fields.
     */
    private final int badRequestCode = 400;
    private final int unauthorizedCode = 401;
    private final int notFoundCode = 404;
    private final int methodNotAllowedCode = 405;
    private final int internalServerErrorCode = 500;
    private final int badGatewayCode = 502;
    private final int serviceUnavailableCode = 503;
    private final int gatewayTimeoutCode = 504;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);

        LogUtil.logInfo(ErrorInterceptor.this, response.code() + " - "
                + response.message() + ": " + response.request().url());

        // isSuccessful is true only for codes 200 to 299, so a 3xx that reaches this interceptor
        // also goes to throwIfError and ends in the default branch.
        if (!response.isSuccessful()) {
            try {
                throwIfError(response);
            } catch (IOException e) {
                LogUtil.logDebug(ErrorInterceptor.this, "InterruptedIOException occurred");
                throw e;
            }
        }

        return response;
    }

    /**
     * Inspects response for errors, throwing exception of error types.
     */
    private void throwIfError(Response response) throws IOException {
        int code = response.code();

        switch (code) {
            case badRequestCode:
                throw new BadRequestException(response.toString());
            case unauthorizedCode:
                // a 401 response is passed on unchanged
                break;
            case notFoundCode:
            case methodNotAllowedCode:
                throw new ServerErrorException(response.code() + ": " + response.request().url());
            case internalServerErrorCode:
            case badGatewayCode:
            case serviceUnavailableCode:
            case gatewayTimeoutCode:
                throw new ServerErrorException(response.code() + ": " + response.request().url());
            // Example: a 403 matches no case, so it is logged at error level and thrown with "403
            // - Unhandled error:" and the request URL in the message.
            default:
                LogUtil.logError(ErrorInterceptor.this, response.code() + " - Unhandled error: " + response.request().url());
                throw new UnknownNetworkErrorException(response.code() + " - Unhandled error: " + response.request().url());
        }
    }
}
