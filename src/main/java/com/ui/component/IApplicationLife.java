/*
 * Lets a component receive the Application lifecycle callbacks, with the Application passed in as
 * a parameter, and hand back the context it keeps.
 */
package com.ui.component;

import android.app.Application;
import android.content.Context;

public interface IApplicationLife {

    /**
     * {@link Application#attachBaseContext(Context)}
     */
    void attachBaseContext(Context base);

    /**
     * {@link Application#onCreate()}
     */
    void onCreate(Application application);

    /**
     * {@link Application#onTerminate()}
     */
    void onTerminate(Application application);

    Context getApplicationContext();
}
