package com.base.p047ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of every screen activity (TranslucentNavigationBaseActivity, BindActivity). It adds nothing to
 * AppCompatActivity; subclasses build their content themselves.
 */
public abstract class ForegroundBaseActivity extends AppCompatActivity {
}
