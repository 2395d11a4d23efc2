package com.telvivo.utils;

import com.telvivo.grid.QueShotLayout;

import p382f.p389c.p391c.CollageLayout;
import p382f.p389c.p392d.p393a.MaskLayout;

public final class CollageDifferentHelper {

    public static final CollageDifferentHelper INSTANCE = new CollageDifferentHelper();

    private CollageDifferentHelper() {
    }

    /**
     * Returns true when one layout is a QueShotLayout and the other one is a MaskLayout.
     */
    public final boolean isQueShotMaskPair(CollageLayout prevLayout, CollageLayout newLayout) {
        // Symmetric check: argument order does not matter, and two layouts of the same kind give
        // false.
        return (prevLayout instanceof QueShotLayout && newLayout instanceof MaskLayout)
                || (prevLayout instanceof MaskLayout && newLayout instanceof QueShotLayout);
    }
}
