package com.ixnonia.handsgo.io.manualsearch;

/**
 * Has no members beyond its serial version.
 */
public final class FileManualSource implements ManualSource{

	private static final long serialVersionUID = 1L;

	public FileManualSource() {
	}

}
