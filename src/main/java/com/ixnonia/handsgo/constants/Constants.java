/*
 * An empty final class with a public no-argument constructor and no members.
 */
package com.ixnonia.handsgo.constants;

public final class Constants {

	public Constants() {
	}

}
