// Stand-in for Play services' Tasks (com.google.android.gms.tasks.Tasks): tasks already complete.
package com.google.android.gms.tasks;

public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        zzu<T> task = new zzu<>();
        task.setResult(result);
        return task;
    }

    public static <T> Task<T> forException(Exception e) {
        zzu<T> task = new zzu<>();
        task.setException(e);
        return task;
    }
}
