/*
 * View callback for the archive-creation flow, told when creation succeeds.
 */
package com.alvolio.music.modules.archive.baseview;

import com.alvolio.music.base.IBaseView;

public interface CreatArchivesView extends IBaseView{
    public void creatSuccess();
}
