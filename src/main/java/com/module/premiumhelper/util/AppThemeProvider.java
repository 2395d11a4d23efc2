package com.module.premiumhelper.util;

// Provides integer value of app theme to use as a Theme Resource id
public interface AppThemeProvider {
    int getThemeRes();
}
