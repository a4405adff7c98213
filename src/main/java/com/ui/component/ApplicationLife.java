/*
 * Base for objects that receive Application lifecycle calls. It logs attachBaseContext and keeps
 * the application as its context in onCreate, and it leaves onTerminate to subclasses.
 */
package com.ui.component;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public abstract class ApplicationLife implements IApplicationLife {

    protected Context mContext;

    @Override
    public void attachBaseContext(Context baseContext) {
        Log.d("ApplicationLife", "attachBaseContext: "+baseContext);
    }

    @Override
    public void onCreate(Application application) {
        mContext = application;
    }

    @Override
    public Context getApplicationContext() {
        Log.d("ApplicationLife", "getApplicationContext: "+mContext);
        // Returns null until onCreate has stored the application.
        return mContext;
    }

}
