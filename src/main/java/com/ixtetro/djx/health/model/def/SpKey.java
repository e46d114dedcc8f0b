/*
 * Gathers the string keys under which values are saved and looked up, so every caller uses the
 * same spelling. Each value equals its constant's name, with one exception. The annotation is kept
 * only in source, and its members are compile-time String constants. The compiler therefore
 * inlines them into callers, and changing a value needs a rebuild of every user.
 */
package com.ixtetro.djx.health.model.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SpKey {
    String real_doctor_code = "real_doctor_code";
    String ai_doctor_code = "ai_doctor_code";
    String agree_privacy_agreement = "agree_privacy_agreement";
    String app_h5_config = "app_h5_config";
    String module_hide = "module_hide";
    String show_new_tips = "show_new_tips";
    String single_config = "single_config";
    String timestamp_city = "timestamp_city";
    String timestamp_city_foreign = "timestamp_city_foreign";
    String timestamp_gl = "timestamp_gl";
    String timestamp_topic = "timestamp_topic";
    /**
     * The value is shorter than the name, so data saved under this key sits under
     * timestamp_topic_win_ser. Changing the value to match the name would stop finding those
     * entries.
     */
    String timestamp_topic_window_ser = "timestamp_topic_win_ser";
    String timestamp_nation_tag = "timestamp_nation_tag";
    String timestamp_subscribe = "timestamp_subscribe";
    String timestamp_att_tag = "timestamp_att_tag";
    String first_login = "first_login";
    String first_show_state = "first_show_state";
    String last_user_update = "last_user_update";
    String last_check_new = "last_check_new";
    String version_code_cache = "version_code_cache";
    String badge_count_home = "badge_count_home";
    String badge_count_study = "badge_count_study";
    String badge_count_my = "badge_count_my";
    String ali_tts_asr_token = "ali_tts_asr_token";
    String language = "language";
    String guide_page_showed = "guide_page_showed";
    String showed_request_permission_dlg = "showed_request_permission_dlg";
    String showed_version_request_permission_dlg = "showed_version_request_permission_dlg";
    String quick_login_request_permission_dlg = "quick_login_request_permission_dlg";
    String doctor_name = "doctor_name";
    String login_type = "login_type";
    String offline_push_init_time = "offline_push_init_time";
    String im_login_time = "im_login_time";
}
