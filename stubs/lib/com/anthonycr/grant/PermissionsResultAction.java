package com.anthonycr.grant;

/**
 * Stand-in for the unserved permission library: what to do once the permissions asked for are
 * granted, or when one is denied.
 */
public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
