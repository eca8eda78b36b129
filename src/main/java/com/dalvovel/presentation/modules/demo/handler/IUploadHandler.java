/*
 * Declares two upload actions: picking a file and uploading it.
 */
package com.dalvovel.presentation.modules.demo.handler;

/**
 * 文件上传接口
 */
public interface IUploadHandler {
	void pickFile();
	void doUpload();
}
