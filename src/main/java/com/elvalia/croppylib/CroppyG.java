/*
 * Launches the crop screen for a result from either an Activity or a Fragment. It builds the
 * intent from the CropRequest and reuses the request's code, so the caller's result callback can
 * match the reply.
 */
package com.elvalia.croppylib;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.elvalia.croppylib.main.CropRequest;
import com.elvalia.croppylib.main.CroppyActivity;

public class CroppyG {

    public static final void startCropFromActivity(Activity activity, CropRequest cropRequest) {
        activity.startActivityForResult(CroppyActivity.Companion.newIntent(activity, cropRequest), cropRequest.getRequestCode());
    }


    public static final void startCropFromFragment(Fragment fragment, CropRequest cropRequest) {
        // requireContext throws if the fragment is not attached, so call this only while it is
        // attached.
        final Context context = fragment.requireContext();
        fragment.startActivityForResult(CroppyActivity.Companion.newIntent(context, cropRequest), cropRequest.getRequestCode());
    }
}
