package com.dalvovel.presentation.helpers;

/**
 * 权限帮助类
 */
public class PermissionHelper {
}
