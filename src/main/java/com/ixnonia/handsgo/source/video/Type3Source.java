package com.ixnonia.handsgo.source.video;

import java.io.Serializable;

/**
 * Tags the Go TV video category 3.
 */
public final class Type3Source implements Serializable {
	private static final long serialVersionUID = 1L;
}
