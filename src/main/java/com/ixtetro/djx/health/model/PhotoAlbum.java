/*
 * Declares the keys of a photo album: id, name, photo count, its photos and the id of its first
 * photo.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 相册
 */
public class PhotoAlbum extends EVal<PhotoAlbum.TPhotoAlbum> {

	/**
	 * The photos key carries no binding annotation, unlike the list keys in the report classes.
	 */
	public enum TPhotoAlbum {
		/**
		 * id
		 */
		id,
		/**
		* 相册名称
		*/
		name,
		/**
		* count
		*/
		count,
		/**
		* 照片列表
		*/
		photos,

		/**
		* 相册第一张图片ID
		*/
		firstPhotoId;
	}
}
