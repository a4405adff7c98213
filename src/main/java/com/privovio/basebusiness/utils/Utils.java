package com.privovio.basebusiness.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.TypedValue;

import java.io.File;
import java.security.SecureRandom;

/**
 * Screen sizes, PIN codes, the app's user agent and its log and cache folders.
 */
public class Utils {

    private static final String LOG_DIR = "log";
    private static final String LOG_FILE = "app.log";
    private static final String REMOTE_VIEW_DIR = "remote_view";

    private static final SecureRandom RANDOM = new SecureRandom();

    public static int dp2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int px(Context context, int dp) {
        return dp2px(context, dp);
    }

    /** Unrounded, as text sizes and chart widths take it. */
    public static float convertDpToPixel(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The PIN shown before the user edits it: a new random one when there is none yet, else a
     * mask of the stored one's length.
     */
    public static String getPinCode(boolean createNew, int length) {
        if (createNew) {
            return randomNumeric(length, false);
        }
        StringBuilder mask = new StringBuilder();
        for (int i = 0; i < length; i++) {
            mask.append('*');
        }
        return mask.toString();
    }

    /**
     * A random PIN of the given length; with a variable length it may be up to two digits longer.
     */
    public static String randomNumeric(int length, boolean variableLength) {
        int size = variableLength ? length + RANDOM.nextInt(3) : length;
        StringBuilder pin = new StringBuilder();
        for (int i = 0; i < size; i++) {
            pin.append(RANDOM.nextInt(10));
        }
        // A generated PIN must pass the strength check itself.
        if (size > 2 && !isStronger(pin.toString())) {
            return randomNumeric(length, variableLength);
        }
        return pin.toString();
    }

    /**
     * A PIN is weak when all its digits are the same (1111) or they run up or down by one
     * (1234, 9876).
     */
    public static boolean isStronger(String pin) {
        if (pin == null || pin.length() < 2) {
            return false;
        }
        boolean same = true;
        boolean up = true;
        boolean down = true;
        for (int i = 1; i < pin.length(); i++) {
            int diff = pin.charAt(i) - pin.charAt(i - 1);
            same &= diff == 0;
            up &= diff == 1;
            down &= diff == -1;
        }
        return !(same || up || down);
    }

    public static String getUserAgent(Context context) {
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "Access/" + version + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    public static String getUserAgentWithFlavor(Context context) {
        return getUserAgent(context) + (FlavorsUtils.INSTANCE.isMobileFlavors() ? " mobile" : " hub");
    }

    public static String getLogDir(Context context) {
        File dir = new File(context.getFilesDir(), LOG_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getLogFile(Context context) {
        return new File(getLogDir(context), LOG_FILE).getAbsolutePath();
    }

    public static void deleteLogs(Context context) {
        File[] files = new File(getLogDir(context)).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }

    public static String getRemoteViewDir(Context context) {
        File dir = new File(context.getCacheDir(), REMOTE_VIEW_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
