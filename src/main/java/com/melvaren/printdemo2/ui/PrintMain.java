/*
 * Hosts the five screens in a ViewPager and owns the single ReceiptPrinter that listeners on every
 * screen reach through the static printer field. onCreate builds the printer with the saved MAC
 * and registers a local broadcast receiver for printer status, and onDestroy unregisters it.
 * updateConnectionState and showToggle keep the static connected flag, the status line, the toggle
 * and the progress dialog in step. The image print tasks read that flag before printing.
 * onActivityResult handles the Bluetooth enable result and gallery picks, and passes a picked
 * image to the image screen for rendering.
 */
package com.melvaren.printdemo2.ui;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.cieprintdemo2.R;
import com.melvaren.printdemo2.App;
import com.selneno.FragmentMessageListener;
import com.selneno.ToolbarActivity;

import app.log.ReceiptPrinter;

/**
 * Main screen: the printer toggle in the toolbar, a status line and the five screens in a pager.
 */
public class PrintMain extends ToolbarActivity implements FragmentMessageListener {

    /**
     * The field is static so listeners on any screen can reach it without a reference to the
     * activity; each onCreate replaces it with a new instance.
     */
    static ReceiptPrinter printer;
    /**
     * onCreate resets this to false because the new printer starts unconnected.
     */
    static boolean connected;

    App app;
    BluetoothAdapter bluetoothAdapter;
    ProgressDialog progressDialog;
    TextView statusText;
    ToggleButton printerToggle;
    private int screenMode;
    /**
     * The receiver holds this activity so it can update its views. It is registered in onCreate
     * and must be unregistered in onDestroy.
     */
    private final PrinterStatusReceiver statusReceiver = new PrinterStatusReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print_main);
        setupToolbar();

        app = (App) getApplication();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        progressDialog = new ProgressDialog(this);
        statusText = findViewById(R.id.tvStatus);
        printerToggle = findViewById(R.id.tbPrinter);
        printerToggle.setOnClickListener(new ConnectionToggleListener(this));

        // A new printer starts unconnected, with the saved favourite.
        printer = new ReceiptPrinter(this);
        printer.setMac(app.getPrinterMac());
        connected = false;
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver,
                new IntentFilter(ReceiptPrinter.ACTION_STATUS));

        ViewPager pager = findViewById(R.id.pager);
        // Keeps all five screens alive, so the status screen can always show the saved printer.
        pager.setOffscreenPageLimit(4);
        pager.setAdapter(new ScreenPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        super.onDestroy();
    }

    /**
     * 3 connected, 2 connecting, 0 not connected.
     */
    void updateConnectionState(int state) {
        // States other than 3, 2 and 0 change nothing. Connecting (2) leaves the toggle and the
        // dialog as they are.
        switch (state) {
            case 3:
                connected = true;
                statusText.setText(R.string.connected);
                showToggle(true, R.mipmap.ic_printer_connected);
                break;
            case 2:
                statusText.setText(R.string.connecting);
                break;
            case 0:
                // A failed attempt keeps its own message in the status line.
                if (connected)
                    statusText.setText(R.string.printer_not_connected);
                connected = false;
                showToggle(false, R.mipmap.ic_printer_not_connected);
                break;
        }
    }

    /**
     * Both final states pass through here, so the progress dialog is dismissed whether the
     * connection succeeded or dropped.
     */
    private void showToggle(boolean on, int icon) {
        printerToggle.setChecked(on);
        printerToggle.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        progressDialog.dismiss();
    }

    /**
     * Keeps the app's stored MAC and the printer in step, then refreshes the status screen if it
     * exists.
     */
    void savePrinter(String mac) {
        app.setPrinterMac(mac);
        printer.setMac(mac);
        StatusFragment status = findScreen(StatusFragment.class);
        if (status != null)
            status.refreshPrinterName();
    }

    /**
     * Returns the first attached fragment of the given type, or null when that screen has not been
     * created.
     */
    private <T> T findScreen(Class<T> type) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment))
                return type.cast(fragment);
        }
        return null;
    }

    @Override
    public void setScreenMode(int mode) {
        screenMode = mode;
    }

    @Override
    public void setScreenModeWithMessage(int mode, String message) {
        setScreenMode(mode);
        statusText.setText(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled Bluetooth request or a cancelled gallery pick is ignored.
        if (resultCode != RESULT_OK)
            return;
        // 3: Bluetooth was enabled, 99: an image was picked from the gallery.
        if (requestCode == 3) {
            statusText.setText(R.string.ready_for_conn);
        } else if (requestCode == 99 && data != null) {
            ImageFragment fragment = findScreen(ImageFragment.class);
            fragment.imageUri = data.getData();
            fragment.pathText.setText(fragment.imageUri.toString());
            fragment.prepare();
            // Starts rendering at once with the screen's current threshold, the same step
            // process() takes after checking for an image.
            fragment.new RenderTask().execute(fragment.threshold);
        }
    }

    /**
     * Dismisses the progress dialog and shows a message from the printer.
     */
    class StatusMessageTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... messages) {
            // Returns the first message unchanged so onPostExecute can show it on the main thread;
            // execute must be given at least one argument.
            return messages[0];
        }

        @Override
        protected void onPostExecute(String message) {
            progressDialog.dismiss();
            Toast.makeText(PrintMain.this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when it has no fragment for a position yet.
     */
    static class ScreenPagerAdapter extends FragmentPagerAdapter {
        private static final String[] TITLES = {"Commands", "Image", "Barcode", "Languages", "Status"};

        ScreenPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: return new CommandsFragment();
                case 1: return new ImageFragment();
                case 2: return new BarcodeFragment();
                case 3: return new LanguagesFragment();
                // Position 4, and any higher position, gets the status screen.
                default: return new StatusFragment();
            }
        }

        @Override
        public int getCount() {
            // The count comes from TITLES, so adding a screen needs both a new title and a new
            // case in getItem.
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
