package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;
import lib.extend.util.TextUtil;

/**
 * APK
 */
public class Apk extends EVal<Apk.TApk> {

	public enum TApk {
		/**
		 * 中文名称
		 */
		name,
		/**
		* 版本号
		*/
		version,
		/**
		 * 版本描述(中文)
		 */
		version_description_cn,
		/**
		 * 版本描述(英文)
		 */
		version_description_en,
		/**
		 * 下载地址
		 */
		url,
		/**
		 * app类型(android: 安卓  ios: IOS)
		 */
		app_type,
		/**
		 * 是否强制更新(0: 否  1: 是)
		 */
		is_force_update,
	}

	/**
	 * 是否强制更新
	 * @return true: 是 false: 否
	 */
	public boolean isForce(){
		String isForceUpdate =  this.getString(TApk.is_force_update);
		// Only the exact string "1" means a forced update. Null, empty, "0" or any other value
		// means optional.
		return TextUtil.isNotEmpty2(isForceUpdate) && "1".equals(isForceUpdate);
	}
}
