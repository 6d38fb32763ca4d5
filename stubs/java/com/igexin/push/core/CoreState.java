/*
 * Stand-in for the Getui push SDK's core state (no registry serves the SDK): the cipher key, the
 * SDK version last recorded by StateStore, and the folder of the SDK's files and database.
 */
package com.igexin.push.core;

public final class CoreState {
	public static String cryptoKey;
	public static String savedVersion;
	public static String dataDir;
}
