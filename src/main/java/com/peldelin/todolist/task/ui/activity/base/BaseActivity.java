package com.peldelin.todolist.task.ui.activity.base;

import androidx.appcompat.app.AppCompatActivity;

import app.coins.CommonUtils;

/**
 * Common base of the app's screens (main, add-habit, withdraw form, double-coins dialog).
 */
public class BaseActivity extends AppCompatActivity {
    /** The user is in the app: records the time that the 48-hour reminder (FirebaseMessageService) measures from. */
    @Override
    protected void onResume() {
        super.onResume();
        CommonUtils.putStringPref(this, "status", "last_log_in", String.valueOf(System.currentTimeMillis()));
    }
}
