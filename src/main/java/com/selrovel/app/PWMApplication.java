/*
 * Sets up process-wide state when the app starts and tracks its activities. onCreate stores the
 * singleton, then initializes ExceptionHandler, the LanguageUtils and StaticUtils preferences and
 * the database, and registers lifecycle callbacks last. The callbacks keep the current activity
 * and the activity list in StaticUtils up to date, and they count started activities so that the
 * mesh bridge is saved when that count reaches zero. attachBaseContext runs before onCreate and
 * hands super a context with the stored locale applied. The class also holds one BluetoothDevice
 * for the rest of the app.
 */
package com.selrovel.app;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.selrovel.mesh.manager.CLMeshManager;
import com.selrovel.model.CLDataBaseManager;
import com.selrovel.utils.ExceptionHandler;
import com.selrovel.utils.LanguageUtils;
import com.selrovel.utils.StaticUtils;

public class PWMApplication extends Application {

    private static final String TAG = "PWMApplication";

    private static PWMApplication instance;
    /**
     * This is set only through setBluetoothDevice and stays null until then.
     */
    private BluetoothDevice mBluetoothDevice;
    private int mStartedActivityCount;

    @Override
    public void onCreate() {
        super.onCreate();
        // This assignment comes first, so getInstance returns this live object from here on.
        instance = this;

        Log.i(TAG, "onCreate");

        //异常日志捕获
        ExceptionHandler.getInstance().init(this);
        LanguageUtils.initPreference(this);
        StaticUtils.initPreference(this);

        //初始化DB
        CLDataBaseManager.initialize(this);

        initLifeCycle();
    }


    private void initLifeCycle() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each new activity becomes the current one and is appended to the shared list,
                // and onActivityDestroyed removes it again.
                StaticUtils.setCurrentActivity(activity);
                StaticUtils.getCurrentActivityList().add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Example: A starts (count 1), B starts (2), A stops (1) and nothing is saved;
                // then B stops (0) and bridgeSave runs.
                mStartedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resume also updates the current activity, so going back to an earlier activity
                // makes it current again.
                StaticUtils.setCurrentActivity(activity);
                Log.d(TAG,"Resumed! activity count:" + StaticUtils.getCurrentActivityList().size());
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.d(TAG,"Stopped! activity count:" + StaticUtils.getCurrentActivityList().size());
                // When no started activity remains the app has gone to the background, so the
                // mesh bridge state is saved.
                mStartedActivityCount--;
                if (mStartedActivityCount <= 0) {
                    // The count is clamped so that a stop without a matching start cannot leave it
                    // negative.
                    mStartedActivityCount = 0;
                    CLMeshManager.INSTANCE.bridgeSave();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing the activity on destroy keeps exit() from finishing activities that are
                // already gone.
                StaticUtils.getCurrentActivityList().remove(activity);
                Log.d(TAG,"Destroyed! activity count:" + StaticUtils.getCurrentActivityList().size());
            }
        });
    }



    public BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice mBluetoothDevice) {
        this.mBluetoothDevice = mBluetoothDevice;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The preferences are loaded from base here because this runs before onCreate, and
        // setLocal needs them to build the localized context that is passed to super.
        LanguageUtils.initPreference(base);
        LanguageUtils.saveSystemCurrentLanguage(base);
        super.attachBaseContext(LanguageUtils.setLocal(base));

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new system language is recorded first and then LanguageUtils reacts to the change,
        // in that order.
        LanguageUtils.saveSystemCurrentLanguage(getApplicationContext(), newConfig);
        LanguageUtils.onConfigurationChanged(getApplicationContext());
    }

    public static PWMApplication getInstance() {
        if (instance == null) {
            instance = new PWMApplication();
        }
        return instance;
    }

    public void exit() {
        // Every activity in the list is finished, and the list is cleared afterwards so that no
        // finished activity stays in it.
        for (Activity activity : StaticUtils.getCurrentActivityList())
            activity.finish();
        StaticUtils.getCurrentActivityList().clear();
    }

    public void addActivity(Activity activity) {

    }

}
