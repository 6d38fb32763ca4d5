/*
 * An empty ManualSource with only a serial version id and a no-argument constructor.
 */
package com.ixnonia.handsgo.io.manualsearch;

public final class ArchiveManualSource implements ManualSource {

	private static final long serialVersionUID = 1L;

	public ArchiveManualSource() {
	}

}
