package com.ixnonia.handsgo;

/**
 * Integer resources live in type 0x08, starting at 2131361792 (0x7F080000).
 */
public final class R$integer
{
    /**
     * This value is at index 0 and is read by the action bar library.
     */
    public static final int abs__max_action_buttons = 2131361792;
}
