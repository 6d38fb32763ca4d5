package com.ixnonia.handsgo;

/**
 * Menu resource IDs use type 0x0C. The indices are 0 to 5 in name order, collect through seminar,
 * even though the declarations are unordered.
 */
public final class R$menu
{
    public static final int manual_info = 2131623940;
    public static final int main = 2131623938;
    public static final int manual = 2131623939;
    public static final int collect = 2131623936;
    public static final int create = 2131623937;
    public static final int seminar = 2131623941;
}
