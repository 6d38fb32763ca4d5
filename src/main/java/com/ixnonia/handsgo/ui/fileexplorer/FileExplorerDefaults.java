/*
 * An empty final class with no fields or methods.
 */
package com.ixnonia.handsgo.ui.fileexplorer;

public final class FileExplorerDefaults {
}
