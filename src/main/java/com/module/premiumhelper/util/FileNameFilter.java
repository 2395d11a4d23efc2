/*
 * Single-instance FilenameFilter; the private constructor keeps instance the only one, and accept
 * hands the directory and name straight to ContactSupport.acceptFile.
 */
package com.module.premiumhelper.util;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    public static final FileNameFilter instance = new FileNameFilter();

    private FileNameFilter() {
    }

    @Override
    public final boolean accept(File file, String str) {
        return ContactSupport.acceptFile(file, str);
    }
}
