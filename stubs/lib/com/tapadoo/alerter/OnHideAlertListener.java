package com.tapadoo.alerter;

/** Stand-in for the unserved alert-banner library: called when the banner goes away. */
public interface OnHideAlertListener {
    void onHide();
}
