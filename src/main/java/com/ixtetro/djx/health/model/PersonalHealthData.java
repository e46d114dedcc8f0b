/*
 * Declares the same keys and nested bindings as HealthInfoData: a day's summary with temperature
 * and heart rate lists, plus single blood pressure and blood oxygen records.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;
import lib.extend.model.inject.BindList;
import lib.extend.model.inject.BindObj;

/**
 * 个人健康信息
 */
public class PersonalHealthData extends EVal<PersonalHealthData.TPersonalHealthData> {

	/**
	 * The annotations decide whether a key holds a list or a single nested record.
	 */
	public enum TPersonalHealthData {
		/**
		 * 日期
		 */
		dayDate,
		/**
		 * 足部护理次数
		 */
		footCount,
		/**
		 * 健康值（100-999）
		 */
		healthStatus,
		/**
		 * A list of TemperatureInfo records.
		 */
		@BindList(TemperatureInfo.class)
		temperatureResps,
		@BindList(HeartRateInfo.class)
		heartRateResps,
		@BindObj(BloodPreInfo.class)
		bloodPreResp,
		/**
		 * A single BloodOxygenInfo record, not a list.
		 */
		@BindObj(BloodOxygenInfo.class)
		bloodOxygenResp;
	}
}
