/*
 * Receives printer status broadcasts and turns the code in the RECEIPT_PRINTER_STATUS extra into
 * an update of the PrintMain screen. Depending on the code, it forwards the code to the activity's
 * updateConnectionState, sets the status text, or runs a StatusMessageTask with a message. Other
 * codes show a dialog, reset the connection toggle, or save a printer name taken from the extras.
 * Codes not listed below are ignored.
 */
package com.melvaren.printdemo2.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cieprintdemo2.R;

import app.log.DebugLog;

class PrinterStatusReceiver extends BroadcastReceiver {

    final PrintMain activity;

    PrinterStatusReceiver(PrintMain context) {
        this.activity = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        DebugLog.log("Printer Message Received");

        Bundle extras = intent.getExtras();
        // status codes sent by the printer service
        switch (extras.getInt("RECEIPT_PRINTER_STATUS")) {

            // Codes 0, 2 and 3 are passed on unchanged to updateConnectionState, while code 1 only
            // sets the status text.
            case 0:
                activity.updateConnectionState(0);
                break;
            case 2:
                activity.updateConnectionState(2);
                break;
            case 1:
                activity.statusText.setText(R.string.ready_for_conn);
                break;
            case 3:
                activity.updateConnectionState(3);
                break;
            // Code 95 shows whatever text the sender put in RECEIPT_PRINTER_MSG.
            case 95:
                String msg = extras.getString("RECEIPT_PRINTER_MSG");
                activity.new StatusMessageTask().execute(msg);

                break;
            // Code 96 also puts the toggle back to its unchecked, off look with the not-connected
            // icon.
            case 96:
                activity.new StatusMessageTask().execute("Printer Saved as Favorite");
                activity.printerToggle.setText(R.string.off);
                activity.printerToggle.setChecked(false);
                activity.printerToggle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_printer_not_connected, 0, 0, 0);
                break;
            case 97:
                activity.savePrinter(extras.getString("RECEIPT_PRINTER_NAME"));
                break;
            // Code 98 always puts its message in the status text. It also opens a dialog when the
            // message contains any of the substrings checked below. A missing (null) message
            // changes nothing on screen.
            case 98:
                String msg2 = extras.getString("RECEIPT_PRINTER_MSG");

                if (msg2 != null) {
                    DebugLog.log("Received Message : " + msg2);
                    if (msg2.contains("Version") || msg2.contains("Temperature")
                            || msg2.contains("Bat") || msg2.contains("aper")) {
                        activity.app.showDialog(activity, msg2);
                    }
                    activity.statusText.setText(msg2);
                }

                break;
            case 80:
                activity.statusText.setText(R.string.printer_not_found);
                activity.new StatusMessageTask().execute("Printer not found");
                break;
            case 99:
                activity.statusText.setText(R.string.printer_not_connected);
                activity.new StatusMessageTask().execute("Printer connection failure");
                break;
            default:
                break;
        }
    }
}
