/*
 * Screen that lets the user pick a file of any type through the system chooser and stores the
 * file's path on UploadVm. initVms and onActivityResult each run through ActivityLifecycleAspect's
 * around advice. The overriding method builds a JoinPoint from static descriptors prepared in the
 * class initializer and packs its arguments into a closure. The aspect then proceeds into the
 * matching static *_aroundBody method, which holds the real logic. showFileChooser starts the
 * picker under FILE_SELECT_CODE, and the result returns through onActivityResult. There getPath
 * turns the Uri into a path, which is written to the view model's filePath and name.
 */
package com.dalvovel.presentation.modules.demo.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import com.dalvovel.aoplibrary.aspect.ActivityLifecycleAspect;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.databinding.ActivityUploadBinding;
import com.dalvovel.presentation.modules.demo.vms.UploadVm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class UploadActivity extends BaseActivity<UploadVm, ActivityUploadBinding> {
    /**
     * Links the chooser launch in showFileChooser to its branch in onActivityResult_aroundBody2,
     * so both sides must use the same value.
     */
    private static final int FILE_SELECT_CODE = 100;
    /**
     * Filled once by ajc$preClinit: tjp_0 describes initVms and tjp_1 describes onActivityResult.
     * Each call reuses them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        // Runs during class initialization, so the descriptors are set before initVms or
        // onActivityResult builds a JoinPoint.
        ajc$preClinit();
    }

    // Join point metadata used by the lifecycle aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("UploadActivity.java", UploadActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initVms", "com.dalvovel.presentation.modules.demo.views.UploadActivity", "",
                "", "", "void"), 20);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onActivityResult",
                "com.dalvovel.presentation.modules.demo.views.UploadActivity", "int:int:android.content.Intent",
                "requestCode:resultCode:data", "", "void"), 48);
    }

    /**
     * Real initVms body, reached through UploadActivity$AjcClosure1. It creates the view model for
     * this activity.
     */
    static final void initVms_aroundBody0(UploadActivity ajc$this, JoinPoint point) {
        ajc$this.viewModel = new UploadVm(ajc$this);
    }

    @Override
    protected void initVms() {
        // Hands the linked closure to the aspect's around advice. The body runs only when that
        // advice proceeds.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] os = {this, point};
            aspect.activityLifecycleJoinPoint(new UploadActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ passes any Throwable from the advice through unchanged, including checked
            // ones, without wrapping it.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_upload;
    }

    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setVm(viewModel);
    }

    /**
     * If no app handles ACTION_GET_CONTENT, the activity shows a short toast instead of failing.
     */
    public void showFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*"); // 设置类型，我这里是任意类型，任意后缀的可以这样写。
        // Limits the choices to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(
                    Intent.createChooser(intent, "Select a File to Upload"),
                    FILE_SELECT_CODE);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Please install a File Manager.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Real onActivityResult body, reached through UploadActivity$AjcClosure3. Only an OK result
     * for FILE_SELECT_CODE updates the view model, and every result still goes on to the
     * superclass.
     */
    static final void onActivityResult_aroundBody2(UploadActivity ajc$this, int requestCode, int resultCode,
            Intent data, JoinPoint point) {
        switch (requestCode) {
            case FILE_SELECT_CODE:
                if (resultCode == RESULT_OK) {
                    // Get the Uri of the selected file
                    Uri uri = data.getData();

                    // getPath can return null, and then both filePath and name are set to null.
                    String path = ajc$this.getPath(ajc$this, uri);
                    ajc$this.viewModel.filePath = path;

                    ajc$this.viewModel.name.set(path);
                }
                break;
            default:
                break;
        }
        // Goes through super$onActivityResult because a static method cannot call super.
        ajc$this.super$onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The int arguments are boxed for the JoinPoint, and the order in os must match the
            // indices read in UploadActivity$AjcClosure3.run.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] os = {this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), data, point};
            aspect.activityLifecycleJoinPoint(new UploadActivity$AjcClosure3(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public String getPath(Context context, Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = { "_data" };
            Cursor cursor = null;

            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null) {
                    // Throws IllegalArgumentException when the provider has no _data column. The
                    // catch below swallows it, so the method returns null.
                    int column_index = cursor.getColumnIndexOrThrow("_data");
                    // Reads only the first row, so an empty cursor leads to null.
                    if (cursor.moveToFirst()) {
                        return cursor.getString(column_index);
                    }
                }
            } catch (Exception e) {
                // Eat it
            } finally {
                // The finally block closes the cursor on every exit, including the return from
                // inside the try.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // File
        else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    /**
     * The unchecked cast lets any Throwable escape without a throws clause. The RuntimeException
     * return type lets callers write throw rethrow$(...), but a value is never returned.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static around-body method a way to reach the superclass onActivityResult.
     */
    private void super$onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
