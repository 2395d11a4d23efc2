/*
 * Wraps FragmentManager work on an activity's support manager or a fragment's child manager:
 * replacing the fragment in a container, reading and popping the back stack, and removing
 * fragments. Both replace overloads go through innerReplace, which uses the fragment's class name
 * as both the fragment tag and the back-stack entry name. getPreviousFragment depends on that
 * pairing to turn a back-stack entry back into a fragment. Every call here that pops or removes
 * returns early once the manager's state is saved; replace does not.
 */
package com.base.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import app.typographic.typographic.R

object FragmentUtils {

    /**
     * replace the fragment in the container, optionally adding it to the back stack;
     * an animation of -1 uses the default slide animation
     */
    private fun innerReplace(
        manager: FragmentManager, containerId: Int, addToBackStack: Boolean,
        fragment: Fragment, enterAnim: Int, exitAnim: Int, popEnterAnim: Int, popExitAnim: Int
    ) {
        val fragmentTransaction = manager.beginTransaction()
        if (addToBackStack) {
            // The entry name matches the tag set below, so getPreviousFragment can look the
            // fragment up by it; two instances of one class share a name, and a tag lookup returns
            // only one of them.
            fragmentTransaction.addToBackStack(fragment.javaClass.name)
        }

        // Each -1 is replaced on its own, so enterAnim = -1 with exitAnim = R.anim.x gives
        // slide_in_from_right and x. Animations apply only to operations added after this call, so
        // this must come before replace().
        fragmentTransaction.setCustomAnimations(
            if (enterAnim == -1) R.anim.slide_in_from_right else enterAnim,
            if (exitAnim == -1) R.anim.slide_out_to_left else exitAnim,
            if (popEnterAnim == -1) R.anim.slide_in_from_left else popEnterAnim,
            if (popExitAnim == -1) R.anim.slide_out_to_right else popExitAnim
        )


        fragmentTransaction.replace(containerId, fragment, fragment.javaClass.name)
        // commit() runs the transaction later, not now, and callers must not reach it after the
        // host has saved state, because commit then throws.
        fragmentTransaction.commit()
    }

    fun getCountOfBackStack(activity: FragmentActivity): Int {
        val fragmentManager = activity.supportFragmentManager
        // Only entries added with addToBackStack are counted, so fragments replaced with
        // addToBackStack = false add nothing.
        return fragmentManager.backStackEntryCount
    }

    fun getCurrentFragment(activity: FragmentActivity): Fragment {
        // Returns the last fragment in the manager's list and throws NoSuchElementException when
        // no fragment is attached.
        return activity.supportFragmentManager.fragments.last()
    }

    /**
     * get fragment by its tag
     */
    fun getFragmentByTag(activity: FragmentActivity, tag: String): Fragment? {
        val fragmentManager = activity.supportFragmentManager
        return fragmentManager.findFragmentByTag(tag)
    }

    fun getPreviousFragment(activity: FragmentActivity): Fragment? {
        val manager = activity.supportFragmentManager
        // The top entry sits at count - 1, so count - 2 is the one beneath it; with 3 entries this
        // reads index 1, and with fewer than 2 it returns null.
        val position = manager.backStackEntryCount - 2
        if (position >= 0) {
            val entry = manager.getBackStackEntryAt(position)
            return getFragmentByTag(activity, entry.name ?: "")
        }
        return null
    }

    fun handleBackPress(activity: FragmentActivity): Fragment? {
        val manager = activity.supportFragmentManager

        if (manager.isStateSaved) {
            return null
        }

        // Read before popping, because the pop shrinks the stack and the index would then point
        // one entry lower.
        val prevFragment = getPreviousFragment(activity)
        // The last entry is never popped, so with one entry nothing changes and null comes back.
        if (manager.backStackEntryCount > 1) {
            manager.popBackStackImmediate()
        }
        return prevFragment
    }

    fun popBackStackToStackName(activity: FragmentActivity, toName: String) {
        val fragmentManager = activity.supportFragmentManager

        if (fragmentManager.isStateSaved) {
            return
        }

        // Flag 0 pops every entry above the one named toName but keeps that entry; the pop runs
        // later, not before this returns.
        fragmentManager.popBackStack(toName, 0)
    }

    /**
     * remove the given fragment
     */
    fun remove(activity: FragmentActivity, fragment: Fragment) {
        val manager = activity.supportFragmentManager

        if (manager.isStateSaved) {
            return
        }

        val fragmentTransaction = manager.beginTransaction()
        fragmentTransaction.remove(fragment)
        fragmentTransaction.commit()
    }

    /**
     * manipulate fragment into replace/add to stack
     */
    fun replace(
        activity: FragmentActivity,
        containerId: Int,
        addToBackStack: Boolean,
        fragment: Fragment,
        enterAnim: Int = -1,
        exitAnim: Int = -1,
        popEnterAnim: Int = -1,
        popExitAnim: Int = -1
    ) {
        val childFragmentManager = activity.supportFragmentManager
        innerReplace(
            childFragmentManager,
            containerId,
            addToBackStack,
            fragment,
            enterAnim,
            exitAnim,
            popEnterAnim,
            popExitAnim
        )
    }

    /**
     * manipulate fragment into replace/add to stack
     */
    fun replace(
        containerFragment: Fragment,
        containerId: Int,
        addToBackStack: Boolean,
        fragment: Fragment,
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int,
        popExitAnim: Int
    ) {
        // Puts the fragment inside containerFragment's own views; this overload has no defaults,
        // so all four animations must be passed, with -1 still meaning the default slide.
        val childFragmentManager = containerFragment.childFragmentManager
        innerReplace(
            childFragmentManager,
            containerId,
            addToBackStack,
            fragment,
            enterAnim,
            exitAnim,
            popEnterAnim,
            popExitAnim
        )
    }

    fun remove(activity: FragmentActivity) {
        val manager = activity.supportFragmentManager

        if (manager.isStateSaved) {
            return
        }

        // Pops only the top entry, later rather than now, and unlike handleBackPress it will also
        // pop the last remaining entry.
        manager.popBackStack()
    }
}
