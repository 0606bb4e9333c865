/*
 * Runs process-wide startup in onCreate and keeps the application context in a static field for
 * getAppContext. Outside LeakCanary's analyzer process, it sets up LeakCanary, Crashlytics via
 * Fabric, analytics, ThreeTen, Stetho, ConfigVars and Once. It also copies the configured endpoint
 * and API version into AppConfig.
 */
package dk.brarono.aarstiderne;

import com.jonathanfinerty.once.Once;

import android.app.Application;
import android.content.Context;

import com.facebook.stetho.Stetho;

import dk.brarono.aarstiderne.analytics.AnalyticsEvents;
import dk.brarono.aarstiderne.shared.AppConfig;
import dk.brarono.configvars.ConfigVars;

import io.fabric.sdk.android.Fabric;

public final class MainApplication extends Application {

  @Override
  protected void attachBaseContext(final Context base) {
    super.attachBaseContext(base);
    // The condition compares two different fixed strings, so it is false and MultiDex.install is
    // not reached.
    if ("release".contentEquals("debug")) {
      android.support.multidex.MultiDex.install(this);
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // The analyzer process returns before any setup, so getAppContext stays null there.
    if (com.squareup.leakcanary.LeakCanary.isInAnalyzerProcess(this)) {
      return;
    }
    com.squareup.leakcanary.LeakCanary.install(this);
    Fabric.with(this, new com.crashlytics.android.Crashlytics());
    AnalyticsEvents.initialize(this);

    appContext = getApplicationContext();
    com.jakewharton.threetenabp.AndroidThreeTen.init(this);
    Stetho.initializeWithDefaults(this);

    // setup runs before the two reads below copy its values into AppConfig's static fields.
    ConfigVars.newBuilder(this).setup();

    AppConfig.apiBasePath = ConfigVars.getEndPoint();
    AppConfig.apiVersion = ConfigVars.getApiVersion();

    Once.initialise(this);

    ContextGuard.INSTANCE.checkContext(this);
  }

  /**
   * Returns the application context, or {@code null} until {@link MainApplication#onCreate()}
   * has set it.
   */
  public static Context getAppContext() {
    return appContext;
  }

  private static Context appContext;
}
