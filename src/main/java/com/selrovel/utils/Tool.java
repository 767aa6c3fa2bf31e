package com.selrovel.utils;

import android.content.Context;

import java.io.File;

/**
 * File locations. LogcatHelper keeps its log files in getLogPath, beside the crash log of
 * ExceptionHandler in the app's files directory.
 */
public class Tool {

    public static String getLogPath(Context context) {
        return new File(context.getFilesDir(), "log").getPath();
    }
}
