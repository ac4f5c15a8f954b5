/*
 * Handles clicks on the printer connection toggle. It first makes sure Bluetooth is on. It then
 * connects or disconnects the shared PrintMain.printer, depending on the toggle's new checked
 * state, and shows a progress dialog that cannot be cancelled while the call is made.
 */
package com.melvaren.printdemo2.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import app.log.DebugLog;

class ConnectionToggleListener implements View.OnClickListener {

    final PrintMain activity;

    ConnectionToggleListener(PrintMain context) {
        this.activity = context;
    }

    @Override
    public void onClick(View v) {
        DebugLog.log("Connection Btn : " + activity.printerToggle.isChecked());
        // With Bluetooth off, the system prompt to enable it is launched and the toggle is forced
        // back to unchecked, so no connect attempt starts until the user clicks again.
        if (!activity.bluetoothAdapter.isEnabled()) {

            // request code 3: enable Bluetooth
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(intent, 3);
            activity.printerToggle.setChecked(false);
            return;
        }
        // A toggle flips its checked state before its click listener runs, so checked here means
        // the user has just asked to connect.
        if (activity.printerToggle.isChecked()) {

            activity.progressDialog.setIndeterminate(true);
            activity.progressDialog.setMessage("Connecting to printer...");
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();
            PrintMain.printer.connect();

        } else {

            activity.progressDialog.setIndeterminate(true);
            activity.progressDialog.setMessage("Disconnecting from printer...");
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();
            PrintMain.printer.disconnect();

        }

    }
}
