package com.selneno.selector;

import java.io.File;

public class ExtensionFilter
{
  /**
   * Checks to see if a file name matches the extension filter applied to the
   * directory.
   * @param file the file to check
   * @param extension the extension to compare the file name to
   * @return <code>true</code> if the file name matches the extension filter
   */
  public static boolean matchesFilter(File file, String extension)
  {
    if (extension.compareTo("*.*") == 0)
      return true;

    if (file.isDirectory())  //folders always pass the filter
      return true;

    // The extension starts at the last dot and keeps the dot, so "Photo.Final.JPG" gives ".jpg".
    String name = file.getName();
    int pos = name.lastIndexOf('.');
    if (pos == -1)
      return false;

    // Only the file's extension is lower-cased, so the filter must be passed in lower case with
    // its dot, like ".txt".
    String fileExt = name.substring(pos).toLowerCase();
    if (fileExt.compareTo(extension) != 0)
      return false;
    else
      return true;
  }
}
