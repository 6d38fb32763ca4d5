package com.ixnonia.handsgo.source.video;

import java.io.Serializable;

/**
 * Tags the Go TV video category 1.
 */
public final class Type1Source implements Serializable {
	private static final long serialVersionUID = 1L;
}
