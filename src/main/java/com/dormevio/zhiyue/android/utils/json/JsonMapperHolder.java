/*
 * Keeps one ObjectMapper, set up once at class load to skip unknown JSON properties instead of
 * failing; JsonParser and JsonWriter both share it.
 */
package com.dormevio.zhiyue.android.utils.json;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonMapperHolder {

	static final ObjectMapper mapper;

	static {
		mapper = new ObjectMapper();
		mapper.getDeserializationConfig();
		mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

		// desc:忽略JSON字符串中不识别的属性
	}

	public static ObjectMapper getMapper() {
		return mapper;
	}

}
