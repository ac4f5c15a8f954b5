/*
 * Keeps app-wide settings in the private "MSB" preferences file and shows a modal message dialog.
 * It stores the printer selection and printer MAC address there, and both setters write
 * asynchronously with apply().
 */
package com.melvaren.printdemo2;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.cieprintdemo2.R;

public class App extends Application {
    private static App instance;
    private SharedPreferences prefs;

    public int getPrinterSelection(){
        // Returns 2 when no selection has been saved yet.
        return prefs.getInt("PRINTER_SELECTION", 2);
    }

    public void setPrinterSelection(int selection){
        prefs.edit().putInt("PRINTER_SELECTION", selection).apply();
    }

    public void showDialog(Context context, String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DismissListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void setPrinterMac(String mac){
        prefs.edit().putString("PrinterMac", mac).apply();
    }

    public String getPrinterMac(){
        // Returns " - " when no MAC has been saved.
        return prefs.getString("PrinterMac", " - ");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Preferences are opened only in onCreate, so every getter and setter depends on onCreate
        // having run first.
        prefs = getSharedPreferences("MSB", Context.MODE_PRIVATE);
    }
}
