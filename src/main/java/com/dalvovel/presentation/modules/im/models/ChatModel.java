/*
 * One chat message: text content plus a received flag, defaulting to received.
 */
package com.dalvovel.presentation.modules.im.models;

public class ChatModel {

    public boolean isComMsg = true;

    public String content;
}
