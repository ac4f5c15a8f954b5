package com.selneno.selector;

/**
 * Called when the user has selected a file.
 */
public interface FileSelectionListener
{
  /**
   * Called when the user has selected a file.
   * 
   * @param filePath
   *          the path of the selected entry
   */
  void onPathSelected(String filePath);
}
