package com.alvolio.music.interfaces;

import com.alvolio.music.base.IBaseView;

/**
 * 下载界面
 */
public interface IDownloadView extends IBaseView {
}
