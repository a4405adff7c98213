package com.ui.component;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs each module's {@link IApplicationLife} (the manifest's application meta-data entries whose
 * value is "IModuleConfig", keyed by the class name) alongside the application's own callbacks:
 * attachBaseContext first, onCreate after the application's {@link #onAppCreate()}, onTerminate.
 */
public abstract class ComponentApplication extends Application {

    private final List<IApplicationLife> mModules = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mModules.addAll(parseModules(base));
        for (IApplicationLife module : mModules) {
            module.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        onAppCreate();
        for (IApplicationLife module : mModules) {
            module.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (IApplicationLife module : mModules) {
            module.onTerminate(this);
        }
    }

    /**
     * The application's own start, before the modules' onCreate.
     */
    protected void onAppCreate() {
    }

    private static List<IApplicationLife> parseModules(Context context) {
        List<IApplicationLife> modules = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return modules;
            }
            for (String key : metaData.keySet()) {
                if (IModuleConfig.META_DATA_VALUE.equals(metaData.get(key))) {
                    try {
                        Object module = Class.forName(key).getDeclaredConstructor().newInstance();
                        modules.add((IApplicationLife) module);
                    } catch (Exception e) {
                        Log.e("ComponentApplication", "parseModules " + key, e);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("ComponentApplication", "parseModules", e);
        }
        return modules;
    }
}
