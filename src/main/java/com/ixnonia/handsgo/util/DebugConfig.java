/*
 * Holds one global mutable flag, off until code sets it.
 */
package com.ixnonia.handsgo.util;

public final class DebugConfig {
	public static boolean enabled = false;
}
