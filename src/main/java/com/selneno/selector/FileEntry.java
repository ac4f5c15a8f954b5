/*
 * One row of the file list: a name plus a type, 0 for the "../" link, 1 for a directory and 2 for
 * any other entry, ordered so that lower types come first.
 */
package com.selneno.selector;

public class FileEntry implements Comparable<FileEntry> {

    private final String fileName;

    private final int type;

    public FileEntry(String fileName, int type) {
        // Any other type throws IllegalArgumentException, so adapters only ever see 0, 1 or 2.
        if (type == 0 || type == 1 || type == 2) {
            this.fileName = fileName;
            this.type = type;
        } else {
            throw new IllegalArgumentException("Illegel type of file");
        }
    }

    public int getType() {
        return type;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * With types limited to 0 to 2, the subtraction cannot overflow. Names then compare
     * case-sensitively, so "B" (66) sorts before "a" (97).
     */
    public int compareTo(FileEntry object2) {
        if (type != object2.type)
            return type - object2.type;
        else
            return fileName.compareTo(object2.fileName);
    }

}
