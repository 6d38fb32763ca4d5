/*
 * An empty serializable model with no fields of its own.
 */
package com.ixnonia.handsgo.model;

import java.io.Serializable;

public class ChessModel implements Serializable {
	private static final long serialVersionUID = 1L;

	public ChessModel() {
		super();
	}

}
