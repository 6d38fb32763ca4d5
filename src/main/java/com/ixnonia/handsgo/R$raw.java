package com.ixnonia.handsgo;

/**
 * Raw resources use type 0x02. Index 0 is stone, at 2131034112 (0x7F020000).
 */
public final class R$raw
{
    public static final int stone = 2131034112;
}
