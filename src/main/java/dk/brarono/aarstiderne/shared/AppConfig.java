/*
 * Process-wide static strings, null until some code assigns them.
 */
package dk.brarono.aarstiderne.shared;

public final class AppConfig {

    public static String apiBasePath;
    public static String apiVersion;

}
