package com.base.p047ui;

import androidx.fragment.app.Fragment;

/**
 * Root of every screen fragment (BindFragment). It adds nothing to Fragment; subclasses create their
 * views themselves.
 */
public abstract class ForegroundBaseFragment extends Fragment {
}
