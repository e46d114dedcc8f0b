/*
 * Declares the keys of an upload result: the file's id and url on the server.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 上传文件结果
 */
public class UploadResult extends EVal<UploadResult.TUploadResult> {

	/**
	 * Both keys describe the stored file.
	 */
	public enum TUploadResult {
		/**
		 * 文件在服务器ID
		 */
		id,
		/**
		* 文件在服务器URL
		*/
		url;
	}
}
