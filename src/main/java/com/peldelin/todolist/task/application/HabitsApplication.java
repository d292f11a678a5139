package com.peldelin.todolist.task.application;

import android.app.Application;
import android.content.Context;

/** The application: holds its context for the whole app. */
public class HabitsApplication extends Application {
    public static Context appContext;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        context = appContext;
    }
}
