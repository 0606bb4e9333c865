package dk.brarono.aarstiderne.shared;

/**
 * Holds global API settings; both fields stay null until something assigns them.
 */
public final class AppConfig {

    public static String apiKey;
    public static String apiBaseUrl;

}
