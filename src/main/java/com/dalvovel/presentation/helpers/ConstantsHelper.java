/*
 * Holds one shared string key, "bundle", for passing data under that name.
 */
package com.dalvovel.presentation.helpers;

/**
 * 项目中常量
 */
public class ConstantsHelper {
	public static final String BUNDLE = "bundle";
}
