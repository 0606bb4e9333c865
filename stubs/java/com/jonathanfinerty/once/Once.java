// Stands in for Once (com.jonathanfinerty.once), which no registry serves. It remembers when each
// tag was marked done: the times are kept in SharedPreferences, one list per tag, and the tags of
// this process's session in memory.
package com.jonathanfinerty.once;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class Once {

    /** Done at any time since the app was installed. */
    public static final int THIS_APP_INSTALL = 0;
    /** Done since the current app version was first run. */
    public static final int THIS_APP_VERSION = 1;
    /** Done since this process started. */
    public static final int THIS_APP_SESSION = 2;

    private static final String PREFS = "once";
    private static final String TAG_PREFIX = "done_";
    private static final String VERSION = "app_version";
    private static final String VERSION_SINCE = "app_version_since";

    private static SharedPreferences prefs;
    private static long versionSince;
    private static final Set<String> sessionTags = new HashSet<>();

    private Once() {
    }

    /** Must run before any other call, e.g. when the application starts. */
    public static synchronized void initialise(Context context) {
        // A new process is a new session.
        sessionTags.clear();
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String version = appVersion(context);
        // The version scope starts when this process first sees a new version name or code, while
        // the real library uses the package's last update time.
        if (version.equals(prefs.getString(VERSION, null))) {
            versionSince = prefs.getLong(VERSION_SINCE, 0L);
        } else {
            versionSince = System.currentTimeMillis();
            prefs.edit().putString(VERSION, version).putLong(VERSION_SINCE, versionSince).apply();
        }
    }

    public static synchronized boolean beenDone(int scope, String tag) {
        switch (scope) {
            case THIS_APP_SESSION:
                return sessionTags.contains(tag);
            case THIS_APP_VERSION:
                for (long time : doneTimes(tag)) {
                    if (time >= versionSince) {
                        return true;
                    }
                }
                return false;
            default:
                return !doneTimes(tag).isEmpty();
        }
    }

    public static synchronized boolean beenDone(String tag) {
        return beenDone(THIS_APP_INSTALL, tag);
    }

    public static synchronized boolean beenDone(String tag, CountChecker checker) {
        return checker.check(doneTimes(tag).size());
    }

    /** Holds when the tag was done within the last {@code amount} units. */
    public static synchronized boolean beenDone(TimeUnit unit, long amount, String tag) {
        long since = System.currentTimeMillis() - unit.toMillis(amount);
        for (long time : doneTimes(tag)) {
            if (time >= since) {
                return true;
            }
        }
        return false;
    }

    /** Records one more time the tag was done, now. */
    public static synchronized void markDone(String tag) {
        List<Long> times = doneTimes(tag);
        times.add(System.currentTimeMillis());
        StringBuilder text = new StringBuilder();
        for (long time : times) {
            if (text.length() > 0) {
                text.append(',');
            }
            text.append(time);
        }
        prefs.edit().putString(TAG_PREFIX + tag, text.toString()).apply();
        sessionTags.add(tag);
    }

    /** Forgets every time the tag was done, in this session too. */
    public static synchronized void clearDone(String tag) {
        prefs.edit().remove(TAG_PREFIX + tag).apply();
        sessionTags.remove(tag);
    }

    private static List<Long> doneTimes(String tag) {
        List<Long> times = new ArrayList<>();
        String text = prefs.getString(TAG_PREFIX + tag, "");
        if (!text.isEmpty()) {
            for (String time : text.split(",")) {
                times.add(Long.parseLong(time));
            }
        }
        return times;
    }

    // An unreadable version counts as one and the same version.
    private static String appVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + "/" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
