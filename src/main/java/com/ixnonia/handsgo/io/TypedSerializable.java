/*
 * A marker interface that adds a type parameter to Serializable and declares no methods.
 */
package com.ixnonia.handsgo.io;

import java.io.Serializable;

public interface TypedSerializable<T> extends Serializable {

}
