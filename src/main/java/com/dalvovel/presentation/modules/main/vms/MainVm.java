/*
 * Gives MainActivity a single click listener that routes to the user screen through RouterManager.
 */
package com.dalvovel.presentation.modules.main.vms;

import android.view.View;

import com.fenbevel.router.RouterManager;
import com.dalvovel.aoplibrary.annotations.DebugTrace;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.main.views.MainActivity;
import com.dalvovel.utils.LogLevel;

public class MainVm extends BaseViewModel<MainActivity> {
    public MainVm(MainActivity mainActivity) {
        super(mainActivity);
    }
    /**
     * The DebugTrace annotation marks this method for logging at ERROR level.
     */
    @DebugTrace(lever = LogLevel.ERROR)
    public View.OnClickListener onClickLoadData(){
        return view -> RouterManager.getService(t).toUserActivity();
    }

}
