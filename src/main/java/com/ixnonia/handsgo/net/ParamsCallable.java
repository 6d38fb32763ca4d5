/*
 * Callable that carries its task's parameters in a field that is set before it runs.
 */
package com.ixnonia.handsgo.net;

import java.util.concurrent.Callable;

abstract class ParamsCallable<Params, Result> implements Callable<Result> {
	Params[] params;

	ParamsCallable() {
	}
}
