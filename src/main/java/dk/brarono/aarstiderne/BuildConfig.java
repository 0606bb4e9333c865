package dk.brarono.aarstiderne;

public final class BuildConfig {
}
