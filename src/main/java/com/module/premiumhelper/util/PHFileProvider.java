/*
 * Subclass of androidx FileProvider that adds no behaviour of its own.
 */
package com.module.premiumhelper.util;

import androidx.core.content.FileProvider;

public final class PHFileProvider extends FileProvider {
}
