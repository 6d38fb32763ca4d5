package com.ixnonia.handsgo.ui.fileexplorer;

/**
 * What FileExplorerHost.canOpen is asked to allow on a file.
 */
public enum FileOperation {
}
