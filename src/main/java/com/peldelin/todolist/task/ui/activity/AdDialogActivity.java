/*
 * Shows the dialog_ad layout as a plain screen; nothing happens beyond inflating it when the
 * activity is created.
 */
package com.peldelin.todolist.task.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.peldelin.todolist.task.R;

public class AdDialogActivity extends AppCompatActivity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_ad);
    }
}
