/*
 * Mutable settings for a permission request dialog: the title, message, confirm label and cancel
 * label as Android string resource ids, which default to the app's permission strings, plus an
 * isGotoSetting flag that starts true. The setters accept any int, so callers must pass valid
 * resource ids.
 */
package com.base.permission.entities;

import app.typographic.typographic.R;

public final class DialogOption {
    private int message = R.string.permission_request_message;

    private int textCancel = R.string.not_now;

    private int textOk = R.string.request;

    private int title = R.string.permission_request;

    private boolean isGotoSetting = true;

    public final int getMessage() {
        return message;
    }

    public final void setMessage(int message) {
        this.message = message;
    }

    public final int getTextCancel() {
        return textCancel;
    }

    public final void setTextCancel(int textCancel) {
        this.textCancel = textCancel;
    }

    public final int getTextOk() {
        return textOk;
    }

    public final void setTextOk(int textOk) {
        this.textOk = textOk;
    }

    public final int getTitle() {
        return title;
    }

    public final void setTitle(int title) {
        this.title = title;
    }

    public final boolean isGotoSetting() {
        return isGotoSetting;
    }

    public final void setGotoSetting(boolean isGotoSetting) {
        this.isGotoSetting = isGotoSetting;
    }
}
