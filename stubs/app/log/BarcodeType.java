package app.log;

/**
 * Stand-in for the printer SDK's barcode symbologies; only CODE_128 is used.
 */
public enum BarcodeType {
    CODE_128
}
