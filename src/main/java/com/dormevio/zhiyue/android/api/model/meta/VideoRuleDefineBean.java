package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.Map;

/**
 * One video rule: a shooting template. The video screen hands the list on as JSON to FtVideoClip's
 * theme action, which reads template_id and template_data (title, images, fragments).
 */
public class VideoRuleDefineBean implements Serializable {
    private String template_id;
    private Map<String, Object> template_data;

    public String getTemplate_id() {
        return template_id;
    }

    public Map<String, Object> getTemplate_data() {
        return template_data;
    }
}
