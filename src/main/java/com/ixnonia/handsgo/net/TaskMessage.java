/*
 * Pairs a task with the values that one handler message carries for it.
 */
package com.ixnonia.handsgo.net;

final class TaskMessage<Data> {
	final BackgroundTask owner;
	final Data[] data;

	TaskMessage(BackgroundTask bt, Data... data) {
		this.owner = bt;
		this.data = data;
	}
}
