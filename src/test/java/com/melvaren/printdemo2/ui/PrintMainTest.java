package com.melvaren.printdemo2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.widget.TextView;

import com.cieprintdemo2.R;
import com.melvaren.printdemo2.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrintMainTest extends PrintMainTestBase {

    private int toggleIcon() {
        return shadowOf(activity.printerToggle.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    private void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bluetoothOffAsksToEnableIt() {
        shadowOf(adapter).setEnabled(false);
        activity.printerToggle.performClick();

        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertFalse(activity.printerToggle.isChecked());
    }

    @Test
    public void firstConnectPicksABondedPrinterAndSavesIt() {
        activity.printerToggle.performClick();
        idle();

        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Stand-in printer\n" + MAC, picker.getListView().getAdapter().getItem(0));
        shadowOf(picker).clickOnItem(0);
        waitForToast("Printer Saved as Favorite");

        assertEquals(MAC, ((App) activity.getApplication()).getPrinterMac());
        TextView shown = fragment(StatusFragment.class).getView().findViewById(R.id.tvPrefPrinter);
        assertEquals(MAC, shown.getText().toString());
        assertFalse(activity.printerToggle.isChecked());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void connectsToTheSavedPrinterAndDisconnects() throws Exception {
        ((App) activity.getApplication()).setPrinterMac(MAC);
        PrintMain.printer.setMac(MAC);
        activity.printerToggle.performClick();
        assertTrue(activity.progressDialog.isShowing());

        waitFor(() -> PrintMain.connected);
        assertTrue(activity.printerToggle.isChecked());
        assertEquals(R.mipmap.ic_printer_connected, toggleIcon());
        assertFalse(activity.progressDialog.isShowing());
        PrintMain.printer.printText("ok");
        assertEquals("ok\n", new String(sent(), "UTF-8"));

        activity.printerToggle.performClick();
        waitFor(() -> !PrintMain.connected);
        assertFalse(activity.printerToggle.isChecked());
        assertEquals(R.mipmap.ic_printer_not_connected, toggleIcon());
    }

    @Test
    public void unknownPrinterAndFailedSocketLeaveTheToggleOff() throws Exception {
        PrintMain.printer.setMac("66:55:44:33:22:11");
        activity.printerToggle.performClick();
        waitForToast("Printer not found");
        assertEquals(activity.getString(R.string.printer_not_found), activity.statusText.getText().toString());
        assertFalse(activity.printerToggle.isChecked());

        socket.close(); // a closed socket refuses to connect
        PrintMain.printer.setMac(MAC);
        activity.printerToggle.performClick();
        waitForToast("Printer connection failure");
        assertFalse(PrintMain.connected);
        assertFalse(activity.printerToggle.isChecked());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void printerLinesShowInTheStatusText() throws Exception {
        connect();
        reply("Battery 80%");
        waitFor(() -> activity.statusText.getText().toString().equals("Battery 80%"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Battery 80%", shadowOf(dialog).getMessage().toString());

        reply("Ready");
        waitFor(() -> activity.statusText.getText().toString().equals("Ready"));
        assertEquals(dialog, ShadowAlertDialog.getLatestDialog());
    }
}
