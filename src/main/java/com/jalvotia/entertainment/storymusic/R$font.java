/*
 * Maps three font names to resource IDs 0x7f070000 to 0x7f070002, type byte 0x07.
 */
package com.jalvotia.entertainment.storymusic;

public final class R$font {
    private R$font() {}

    public static final int iran_sans_bold = 0x7f070000;
    public static final int iran_sans_light = 0x7f070001;
    public static final int laleh_zar = 0x7f070002;
}
