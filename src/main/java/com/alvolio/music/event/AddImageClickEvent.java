package com.alvolio.music.event;

/**
 * 点击了“添加图片”。
 */
public class AddImageClickEvent {
}
