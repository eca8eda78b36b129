/*
 * View-type codes distinguishing received chat messages from the user's own sent messages.
 */
package com.dalvovel.presentation.common.constants;

public class MsgViewType {
    /**
     * 其他人发过来的消息
     */
    public static final int IMVT_COM_MSG = 1001;
    /**
     * 自己发的消息
     */
    public static final int IMVT_TO_MSG = 1002;
}
