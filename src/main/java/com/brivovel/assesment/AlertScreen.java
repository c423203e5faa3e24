/*
 * Builds and shows a loading dialog for the given activity and later dismisses it;
 * startLoadingDialog must come before hideLoadingDialog, which dismisses the dialog that call
 * created.
 */
package com.brivovel.assesment;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * The loading dialog a screen shows while DbQuery loads its data.
 */
public class AlertScreen {

    private Activity activity;
    private AlertDialog dialog;

    public AlertScreen(Activity activity) {
        this.activity = activity;
    }

    public void startLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(activity.getLayoutInflater().inflate(R.layout.loading_screen, null));
        // Back presses and outside taps cannot close it.
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }

    public void hideLoadingDialog() {
        dialog.dismiss();
    }
}
