/*
 * Contract for any object that can build a Fragment when asked.
 */
package app.typographic.typographic.provider;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    Fragment createFragment();
}
