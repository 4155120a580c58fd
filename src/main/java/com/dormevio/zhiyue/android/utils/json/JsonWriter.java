package com.dormevio.zhiyue.android.utils.json;

import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonWriter {

	static final ObjectMapper mapper;
	static {
		mapper = JsonMapperHolder.getMapper();
	}

	/**
	 * 将一个java 对象转变成JSON 字符串形式 <br>
	 * <br>
	 * 例如 java object list of [element] into json<br>
	 * [aaa] transfer into "[aaa]"
	 * 
	 * @param value
	 *            java 对象
	 * @return JSON 字符串
	 * @throws ApiFormatException
	 *             对象为null或无法序列化
	 */
	public static <T> String toJson(T value) throws ApiFormatException {

		// Null is rejected up front, so the result is never the JSON literal "null".
		if (value == null) {
			throw new ApiFormatException("format null object");
		}

		String jsonValue;
		try {
			jsonValue = mapper.writeValueAsString(value);
		} catch (JsonProcessingException e) {

			// Wraps the serialization error, so callers see only ApiFormatException.
			throw new ApiFormatException(e);
		}

		return jsonValue;
	}

}
