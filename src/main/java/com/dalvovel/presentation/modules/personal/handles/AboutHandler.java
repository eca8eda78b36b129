/*
 * Methodless interface; AboutActivity implements it and binds itself into its layout.
 */
package com.dalvovel.presentation.modules.personal.handles;

public interface AboutHandler {
}
