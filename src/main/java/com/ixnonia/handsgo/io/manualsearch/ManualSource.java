package com.ixnonia.handsgo.io.manualsearch;

import com.ixnonia.handsgo.io.TypedSerializable;
import com.ixnonia.handsgo.model.ChessManual;

/**
 * Marks a serializable source of chess manuals.
 */
public interface ManualSource extends TypedSerializable<ChessManual>{

}
