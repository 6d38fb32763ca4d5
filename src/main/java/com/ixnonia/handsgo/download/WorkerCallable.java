/*
 * Callable base that holds the params passed to execute.
 */
package com.ixnonia.handsgo.download;

import java.util.concurrent.Callable;

abstract class WorkerCallable<Params, Result> implements Callable<Result> {
	Params[] params;

}
