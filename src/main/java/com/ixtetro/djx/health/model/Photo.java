/*
 * Declares the keys of a photo entry: id, file path and a selection flag.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 照片
 */
public class Photo extends EVal<Photo.TPhoto> {

	public enum TPhoto {
		/**
		 * id
		 */
		id,
		/**
		* path
		*/
		path,

		/**
		* 是否选中
		*/
		selected;
	}
}
