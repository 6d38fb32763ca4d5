/*
 * Lifecycle of a task: PENDING, RUNNING, then FINISHED.
 */
package com.ixnonia.handsgo.download;

public enum Status
{
	PENDING, RUNNING, FINISHED;
}
