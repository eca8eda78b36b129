package com.dalvovel.presentation.helpers;

/**
 * The toast helper {@link com.alvolio.music.utils.UIHelper}, under this package name.
 */
public final class UIHelper extends com.alvolio.music.utils.UIHelper {
}
