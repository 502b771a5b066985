/*
 * Holds two lookup tables that turn a PaddingMode constant's ordinal into a fixed case number from
 * 1 to 5, so a switch can branch on a plain int. The static block gives both tables identical
 * contents.
 */
package com.bytedance.speech;

// Maps PaddingMode ordinals to the case labels of switches over it.
public final class PaddingSwitchMap {

    /**
     * Sized by the count of PaddingMode constants; any constant not set below keeps 0, which
     * matches no case number.
     */
    public static final int[] $SwitchMap$com$bytedance$speech$PaddingMode = new int[PaddingMode.values().length];
    /**
     * Final without an initializer, so the static block must assign it exactly once.
     */
    public static final int[] $SwitchMap$com$bytedance$speech$PaddingMode$;

    static {
        PaddingMode noPadding = PaddingMode.NoPadding;
        $SwitchMap$com$bytedance$speech$PaddingMode[noPadding.ordinal()] = 1;
        PaddingMode pkcs7Padding = PaddingMode.PKCS7Padding;
        // Example: if PKCS7Padding has ordinal 1, index 1 holds 2.
        $SwitchMap$com$bytedance$speech$PaddingMode[pkcs7Padding.ordinal()] = 2;
        PaddingMode ansiX923Padding = PaddingMode.ANSIX923Padding;
        $SwitchMap$com$bytedance$speech$PaddingMode[ansiX923Padding.ordinal()] = 3;
        PaddingMode iso10126Padding = PaddingMode.ISO10126Padding;
        $SwitchMap$com$bytedance$speech$PaddingMode[iso10126Padding.ordinal()] = 4;
        PaddingMode zeroPadding = PaddingMode.ZeroPadding;
        $SwitchMap$com$bytedance$speech$PaddingMode[zeroPadding.ordinal()] = 5;
        $SwitchMap$com$bytedance$speech$PaddingMode$ = new int[PaddingMode.values().length];
        $SwitchMap$com$bytedance$speech$PaddingMode$[noPadding.ordinal()] = 1;
        $SwitchMap$com$bytedance$speech$PaddingMode$[pkcs7Padding.ordinal()] = 2;
        $SwitchMap$com$bytedance$speech$PaddingMode$[ansiX923Padding.ordinal()] = 3;
        $SwitchMap$com$bytedance$speech$PaddingMode$[iso10126Padding.ordinal()] = 4;
        $SwitchMap$com$bytedance$speech$PaddingMode$[zeroPadding.ordinal()] = 5;
    }

}
