package com.base.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.base.permission.entities.DialogOption;

import java.util.ArrayList;
import java.util.List;

/**
 * A see-through activity that asks for runtime permissions (started by Permissions.request) and
 * reports the answer to the waiting CallBack, then closes.
 */
public class RequestPermissionActivity extends AppCompatActivity {

    /**
     * The answer to one request: onGranted when every permission was given, onDenied with those that
     * were not.
     */
    public interface CallBack {
        void onGranted();

        default void onDenied(List<String> deniedPermissions) {
        }
    }

    public static final String EXTRA_PERMISSIONS = "extraPermissions";
    public static final String EXTRA_REQUEST_CODE = "extraRequestCode";

    // A callback can't travel in an Intent; the one request in flight keeps it here.
    private static CallBack pendingCallBack;
    private static DialogOption pendingOption;

    private String[] permissions;
    private int requestCode;

    /**
     * Keeps the callback and option of the request that is about to start this activity.
     */
    public static void prepare(CallBack callBack, DialogOption option) {
        pendingCallBack = callBack;
        pendingOption = option;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        requestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0);
        if (permissions == null || permissions.length == 0) {
            report(new ArrayList<>());
            return;
        }
        // Asked only on the first start; a recreated activity waits for the pending answer.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int code, @NonNull String[] asked, @NonNull int[] results) {
        super.onRequestPermissionsResult(code, asked, results);
        List<String> denied = new ArrayList<>();
        // An interrupted request comes back empty; every permission of it counts as not given.
        String[] checked = asked.length == 0 ? permissions : asked;
        for (int i = 0; i < checked.length; i++) {
            if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(checked[i]);
            }
        }
        if (denied.isEmpty() || pendingOption == null) {
            report(denied);
        } else {
            showDeniedDialog(pendingOption, denied);
        }
    }

    /**
     * The request's DialogOption explains the denial; OK opens the app's settings (isGotoSetting)
     * or asks again, cancel reports the denial.
     */
    private void showDeniedDialog(DialogOption option, List<String> denied) {
        new AlertDialog.Builder(this)
                .setTitle(option.getTitle())
                .setMessage(option.getMessage())
                .setCancelable(false)
                .setPositiveButton(option.getTextOk(), (dialog, which) -> {
                    if (option.isGotoSetting()) {
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null)));
                        report(denied);
                    } else {
                        ActivityCompat.requestPermissions(this, permissions, requestCode);
                    }
                })
                .setNegativeButton(option.getTextCancel(), (dialog, which) -> report(denied))
                .show();
    }

    private void report(List<String> denied) {
        CallBack callBack = pendingCallBack;
        pendingCallBack = null;
        pendingOption = null;
        finish();
        if (callBack == null) {
            return;
        }
        if (denied.isEmpty()) {
            callBack.onGranted();
        } else {
            callBack.onDenied(denied);
        }
    }
}
