/*
 * Turns JSON text into typed lists, sorted maps, sets and objects through Jackson, and into
 * org.json JSONObject or JSONArray values. Static parse methods take a mapper, while instance read
 * methods pass in the shared one. The Jackson-based methods throw ApiException for null or empty
 * input as well as for any parse failure. The org.json methods instead return null in those cases.
 */
package com.dormevio.zhiyue.android.utils.json;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.MapType;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
	/**
	 * Taken from JsonMapperHolder, so every instance shares one mapper and its settings.
	 */
	final ObjectMapper mapper;

	public JsonParser() {
		mapper = JsonMapperHolder.getMapper();
	}

	/**
	 * 将json字符串转换为数组列表<br>
	 * 例：key-value:["aaa], transfer into ["aaa"]
	 * 
	 * @param clazz
	 *            :数组内部元素的类型
	 */
	public static <T> List<T> parseArray(String json, Class<T> clazz) throws ApiException {
		// Uses the shared mapper, giving the same result as readArray on any instance.
		return parseArray(JsonMapperHolder.getMapper(), json, clazz);
	}

	/**
	 * 将json字符串转换为数组列表<br>
	 * 例：key-value:["aaa], transfer into ["aaa"]
	 * 
	 * @param clazz
	 *            :数组内部元素的类型
	 */
	public static <T> List<T> parseArray(final ObjectMapper mapper, String json, Class<T> clazz)
			throws ApiException {
		try {
			if (json != null && json.length() > 0) {
				// The ArrayList type with clazz as element type makes Jackson bind each element to
				// clazz rather than to a generic map.
				CollectionType ct = TypeFactory.defaultInstance().constructCollectionType(ArrayList.class, clazz);
				return mapper.readValue(json, ct);
			}
		} catch (IOException e) {
			// Any non-IO failure thrown while reading is also turned into ApiException below.
			throw new ApiException("get array from " + json);
		} catch (Throwable e) {
			// 捕获强转失败的问题
			throw new ApiException("parser json failed : " + e.getMessage());
		}
		// Reached only for null or empty input; an empty string gives "get array from ".
		throw new ApiException("get array from " + json);
	}

	/**
	 * 将json字符串转换为数组列表<br>
	 * 例：key-value:["aaa], transfer into ["aaa"]
	 * 
	 * @param clazz
	 *            :数组内部元素的类型
	 */
	public <T> List<T> readArray(String json, Class<T> clazz) throws ApiException {
		return parseArray(mapper, json, clazz);
	}

	/**
	 * 将json字符串转换为Map<br>
	 * 例：key-value:"key":"value, transfer into <"key","value"><br>
	 * 
	 * key不能存在相同的，相同的对象会被覆盖
	 * 
	 * @param kClass
	 *            :数组内部元素的key的类型
	 * @param vClass
	 *            :数组内部元素的value的类型
	 */
	public <T, V> Map<T, V> readMap(String json, Class<T> kClass, Class<V> vClass) throws ApiException {
		return parseMap(mapper, json, kClass, vClass);
	}

	/**
	 * 将json字符串转换为Map<br>
	 * 例：key-value:"key":"value, transfer into <"key","value"><br>
	 * 
	 * key不能存在相同的，相同的对象会被覆盖
	 * 
	 * @param kClass
	 *            :数组内部元素的key的类型
	 * @param vClass
	 *            :数组内部元素的value的类型
	 */
	public static <T, V> Map<T, V> parseMap(final ObjectMapper mapper, String json, Class<T> kClass, Class<V> vClass)
			throws ApiException {
		try {
			if (json != null && json.length() > 0) {
				// Asks Jackson for a TreeMap, so entries iterate in key order and keys must be
				// mutually comparable.
				MapType m = TypeFactory.defaultInstance().constructMapType(TreeMap.class, kClass, vClass);
				return mapper.readValue(json, m);
			}
		} catch (IOException e) {
			throw new ApiException("get map from " + json);
		} catch (Throwable e) {
			// 捕获强转失败的问题
			throw new ApiException("parser json failed : " + e.getMessage());
		}
		// Reached only for null or empty input.
		throw new ApiException("get map from " + json);
	}

	/**
	 * 将json字符串转换为HashSet<br>
	 * 例：key-value:["aaa], transfer into ["aaa"]
	 * 
	 * @param clazz
	 *            :集合内部元素的类型
	 */
	public static <T> HashSet<T> parseSet(final ObjectMapper mapper, String json, Class<T> clazz) throws ApiException {
		try {
			if (json != null && json.length() > 0) {
				// Building a HashSet drops duplicates: ["a","a"] yields one element.
				CollectionType ct = TypeFactory.defaultInstance().constructCollectionType(HashSet.class, clazz);
				return mapper.readValue(json, ct);
			}
		} catch (IOException e) {
			throw new ApiException("get hashSet from " + json);
		} catch (Throwable e) {
			// 捕获强转失败的问题
			throw new ApiException("parser json failed : " + e.getMessage());
		}
		throw new ApiException("get hashSet from " + json);
	}

	/**
	 * 将json字符串转换为HashSet<br>
	 * 
	 * @param clazz
	 *            :集合内部元素的类型
	 */
	public <T> HashSet<T> readSet(String json, Class<T> clazz) throws ApiException {
		return parseSet(mapper, json, clazz);
	}

	/**
	 * 将json字符串转换成一个java对象<br>
	 */
	public static <T> T parseObject(String json, Class<T> type) throws ApiException {
		return parseObject(JsonMapperHolder.getMapper(), json, type);
	}

	/**
	 * 将json字符串转换成一个java对象<br>
	 * 字符串必须以"{"开头
	 */
	public static <T> T parseObject(final ObjectMapper mapper, String json, Class<T> type) throws ApiException {
		try {
			if (json != null && json.length() > 0) {
				// Only text whose first character is '{' is accepted, so arrays and text with
				// leading whitespace are rejected. The ApiException thrown here is caught below
				// and rethrown with the same message.
				if (!json.startsWith("{")) {
					throw new ApiException("系统忙，请稍候再试");
				}
				return mapper.readValue(json, type);
			}
		} catch (Exception e) {
			throw new ApiException(e.getMessage());
		} catch (Throwable e) {
			// 捕获强转失败的问题
			throw new ApiException(e.getMessage());
		}
		// Null or empty input ends here with an empty message.
		throw new ApiException("");
	}

	/**
	 * 将json字符串转换成一个java对象<br>
	 */
	public <T> T readObject(String json, Class<T> type) throws ApiException {
		return parseObject(mapper, json, type);
	}

	/**
	 * 将json字符串转换成JSONObject<br>
	 */
	public JSONObject toJsonObject(String json) {
		// Null or empty input returns null without parsing, and malformed JSON also returns null
		// after its stack trace is printed.
		if (json == null || json.length() <= 0) {
			return null;
		}
		try {
			return new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 将json字符串转换成JSONArray<br>
	 */
	public JSONArray toJsonArray(String json) {
		// Same rules as toJsonObject: null for empty or malformed input.
		if (json == null || json.length() <= 0) {
			return null;
		}
		try {
			return new JSONArray(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
