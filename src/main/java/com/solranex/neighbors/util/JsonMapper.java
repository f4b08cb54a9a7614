package com.solranex.neighbors.util;

import android.annotation.SuppressLint;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * json与bean的转换类 <br />
 * JSON中只要出现java中pojo类没有的对象key,将会被忽略
 */
public class JsonMapper {

	private static JsonMapper instance = null;

	private JsonMapper() {
	}

	public static JsonMapper getInstance() {
		if (instance == null) {
			instance = new JsonMapper();
		}
		return instance;
	}

	/**
	 * 将JSON对象中与field同名的值设置到模型对象中
	 * 
	 * @param target
	 * @param setMethod
	 *            按JAVA规范构造的set方法
	 * @param field
	 *            存放于POJO模型中的值,通过此值得到应解析JSON对象中相应的key。
	 * @param json
	 */
	private void fillField(Object target, Method setMethod, Field field,
			JSONObject json) throws Exception {

		String key = field.getName();
		Class<?> cls = field.getType();
		if (isArray(cls)) {
			Class<?> component = cls.getComponentType();
			JSONArray array = json.optJSONArray(key);
			if (isNullValue(array))
				return;
			Object[] newArray = newArray(array, component);
			invokeSetter(target, setMethod, cls.getSimpleName(), newArray);
		} else if (isCollection(cls)) {
			Type type = field.getGenericType();
			Class<?> component = null;
			if (type instanceof ParameterizedType) {
				ParameterizedType pt = (ParameterizedType) type;
				Type[] types = pt.getActualTypeArguments();
				if (types != null && types.length > 0) {
					component = (Class<?>) types[0];
				}
			}
			JSONArray array = json.optJSONArray(key);
			if (isNullValue(array))
				return;
			Collection<?> co = fromJsonArray(array, cls, component);
			invokeSetter(target, setMethod, cls.getSimpleName(), co);
		} else if (isPlainValue(cls)) {
			Object value = json.opt(key);
			if (isNullValue(value))
				return;
			invokeSetter(target, setMethod, cls.getSimpleName(), value);
		} else if (isBean(cls)) {
			JSONObject json2 = json.optJSONObject(key);
			if (isNullValue(json2))
				return;
			// 递归调用
			Object o = fromJsonObject(json2, cls);
			invokeSetter(target, setMethod, cls.getSimpleName(), o);
		} else {
			if (!isList(cls)) {
				throw new Exception("unknow type!");
			}
		}
	}

	private void fillMap(Object target, JSONObject json) throws JSONException {
		Iterator<?> keys = json.keys();
		Map<String, Object> m = (Map<String, Object>) target;
		while (keys.hasNext()) {
			String key = (String) keys.next();
			Object value = json.get(key);
			m.put(key, value);
		}
	}

	private void writeValue(JSONStringer stringer, Object value)
			throws IllegalAccessException, NoSuchMethodException,
			InvocationTargetException, JSONException {
		if (isNullValue(value)) {
			stringer.value(null);
		} else {
			Class<?> valueClz = value.getClass();
			if (isBean(valueClz)) {
				writeBean(stringer, value);
			} else if (isArray(valueClz)) {
				writeArray(stringer, value);
			} else if (isCollection(valueClz)) {
				writeCollection(stringer, (Collection<?>) value);
			} else {
				stringer.value(value);
			}
		}
	}

	private void writeCollection(JSONStringer stringer, Collection<?> list)
			throws IllegalAccessException, NoSuchMethodException,
			InvocationTargetException, JSONException {
		stringer.array();
		for (Object obj : list) {
			writeValue(stringer, obj);
		}
		stringer.endArray();
	}

	private void writeArray(JSONStringer stringer, Object array)
			throws IllegalAccessException, NoSuchMethodException,
			InvocationTargetException, JSONException {
		stringer.array();
		for (int i = 0; i < Array.getLength(array); i++) {
			Object obj = Array.get(array, i);
			writeValue(stringer, obj);
		}
		stringer.endArray();
	}

	private boolean isNullValue(Object value) {
		boolean rs = false;
		if (value != null) {
			rs = JSONObject.NULL.equals(value);
		} else {
			rs = (value == null);
		}
		return rs;
	}

	private void writeBean(JSONStringer stringer, Object bean)
			throws IllegalAccessException, NoSuchMethodException,
			InvocationTargetException, JSONException {
		stringer.object();
		Class<?> classType = bean.getClass();
		Method[] mds = classType.getDeclaredMethods();
		Field[] fs = classType.getDeclaredFields();
		for (Field f : fs) {
			Method rm = null;
			String type = f.getType().getSimpleName();
			String getMethodName = accessorName(f.getName(), "get");
			if (hasMethod(mds, getMethodName)) {
				rm = classType.getMethod(getMethodName);
				Object value = rm.invoke(bean);
				Object rsValue = null;
				if ("Date".equals(type) && value != null) {
					SimpleDateFormat df = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss", Locale.US);
					rsValue = df.format((Date) value);
				} else if (value != null) {
					rsValue = value;
				}
				stringer.key(f.getName());
				writeValue(stringer, rsValue);
			}
		}
		stringer.endObject();
	}

	/**
	 * 创建指定类型的实例，Map、List、Set接口使用默认实现
	 * 
	 * @param cls
	 */
	@SuppressWarnings("unchecked")
	private <T> T newInstanceOf(Class<T> cls) throws IllegalAccessException,
			InstantiationException, JSONException {
		Object base = null;
		if (cls == null) {
			return null;
		}
		if (cls.isInterface()) {
			if (cls.equals(Map.class)) {
				base = new HashMap<String, Object>();
			} else if (cls.equals(List.class)) {
				base = new ArrayList<Object>();
			} else if (cls.equals(Set.class)) {
				base = new HashSet<Object>();
			} else {
				throw new JSONException("unknown interface: " + cls);
			}
			return (T) base;
		} else {
			base = cls.newInstance();
			return (T) base;
		}
	}

	private boolean isPlainValue(Class<?> cls) {
		return this.isBoolean(cls) || this.isNumber(cls) || this.isString(cls)
				|| Date.class.isAssignableFrom(cls);
	}

	private boolean isBean(Class<?> cls) {
		return cls != null && (!(isPlainValue(cls)) && !isArray(cls))
				&& !isCollection(cls);
	}

	public <T> T fromJson(String jsonString, Class<T> cls) throws Exception {
		Object o = null;
		if (cls == null || jsonString == null || jsonString.length() == 0)
			return (T) o;
		JSONObject json = new JSONObject(jsonString);
		if (isNullValue(json))
			return (T) o;
		return fromJsonObject(json, cls);
	}

	/**
	 * 解析JSONOBject成模型对象(不含list)
	 * 
	 * @param json
	 * @param cls
	 */
	public <T> T fromJsonObject(JSONObject json, Class<T> cls) throws Exception {
		Object base = null;
		if (cls == null || isNullValue(json))
			return (T) base;
		base = newInstanceOf(cls);
		if (base == null) {
			return (T) base;
		}
		if (isMap(cls)) {
			fillMap(base, json);
		} else {
			Method[] mds = cls.getDeclaredMethods();
			Field[] fs = cls.getDeclaredFields();
			for (Field f : fs) {
				String setter = this.accessorName(f.getName(), "set");
				if (hasMethod(mds, setter)) {
					Method md = cls.getMethod(setter, f.getType());
					this.fillField(base, md, f, json);
				}
			}
		}
		return (T) base;
	}

	/**
	 * 将实体对象转化成json数据字符串形式
	 * 
	 * @param value
	 *            无类型限制
	 */
	public String toJson(Object value) throws IllegalAccessException,
			NoSuchMethodException, InvocationTargetException, JSONException {
		JSONStringer stringer = new JSONStringer();
		writeValue(stringer, value);
		return stringer.toString();
	}

	@SuppressLint("DefaultLocale")
	public String accessorName(String name, String type) {
		String rs = null;
		if (name != null && !"".equals(name)) {
			rs = type + name.substring(0, 1).toUpperCase()
					+ name.substring(1);
		}
		return rs;
	}

	public String listToJson(List<?> models)
			throws IllegalAccessException, NoSuchMethodException,
			InvocationTargetException, JSONException {
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		if (models != null && models.size() > 0) {
			for (Object obj : models) {
				sb.append(toJson(obj));
				sb.append(",");
			}
			sb.setCharAt(sb.length() - 1, ']');
		} else {
			sb.append("]");
		}
		return sb.toString();
	}

	public <T> Collection<T> fromJsonList(String jsonStr, Class<?> collection,
			Class<T> itemType) throws Exception {
		Collection<T> list = null;
		if (collection == null || itemType == null || jsonStr == null
				|| jsonStr.length() == 0)
			return list;
		JSONArray array = new JSONArray(jsonStr);
		if (isNullValue(array))
			return list;
		list = fromJsonArray(array, collection, itemType);
		return list;
	}

	/**
	 * 解析JSONArray成集合
	 * 
	 * @param json
	 * @param clazz
	 *            集合类型
	 * @param cls
	 *            元素类型
	 */
	public <T> Collection<T> fromJsonArray(JSONArray json, Class<?> clazz,
			Class<T> cls) throws Exception {
		Collection<T> col = null;
		if (clazz == null || cls == null || isNullValue(json)) {
			return null;
		}
		col = (Collection<T>) newInstanceOf(clazz);

		for (int i = 0; i < json.length(); i++) {
			Object item = json.get(i);
			T t = item instanceof JSONObject ? fromJsonObject((JSONObject) item, cls)
					: (T) (isNullValue(item) ? null : item);
			col.add(t);
		}
		return col;
	}

	public void invokeSetter(Object target, Method method, String typeName,
			Object value) throws IllegalAccessException,
			InvocationTargetException, ParseException {
		if ("String".equals(typeName)) {
			method.invoke(target, value.toString());
		} else if ("Date".equals(typeName)) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
					Locale.CHINA);
			method.invoke(target, sdf.parse(value.toString()));
		} else if ("Integer".equals(typeName) || "int".equals(typeName)) {
			method.invoke(target, Integer.parseInt(value.toString()));
		} else if ("Long".equalsIgnoreCase(typeName)) {
			method.invoke(target, Long.parseLong(value.toString()));
		} else if ("Double".equalsIgnoreCase(typeName)) {
			method.invoke(target, Double.parseDouble(value.toString()));
		} else if ("Boolean".equalsIgnoreCase(typeName)) {
			method.invoke(target, Boolean.parseBoolean(value.toString()));
		} else if ("Float".equalsIgnoreCase(typeName)) {
			method.invoke(target, Float.parseFloat(value.toString()));
		} else if ("Short".equalsIgnoreCase(typeName)) {
			method.invoke(target, Short.valueOf(value.toString()));
		} else {
			method.invoke(target, value);
		}
	}

	/**
	 * 是否为Boolean类型
	 * 
	 * @param type
	 */
	public boolean isBoolean(Class<?> type) {
		if (type != null
				&& (boolean.class.isAssignableFrom(type) || Boolean.class
						.isAssignableFrom(type))) {
			return true;
		}
		return false;
	}

	/**
	 * 是否存在指定名称的方法
	 * 
	 * @param mds
	 * @param md
	 *            函数名
	 */
	public boolean hasMethod(Method[] mds, String md) {
		int len = mds.length;
		for (int i = 0; i < len; i++) {
			if (md.equals(mds[i].getName())) {
				return true;
			}
		}
		return false;
	}

	public <T> T[] newArray(JSONArray array, Class<T> component) throws Exception {
		Object[] gs = null;
		if (component == null || isNullValue(array))
			return null;

		gs = (Object[]) Array.newInstance(component, array.length());
		return (T[]) fromJsonArray(array, List.class, component).toArray(gs);
	}

	public boolean isNumber(Class<?> type) {
		if (type != null
				&& (byte.class.isAssignableFrom(type)
						|| short.class.isAssignableFrom(type)
						|| int.class.isAssignableFrom(type)
						|| long.class.isAssignableFrom(type)
						|| float.class.isAssignableFrom(type)
						|| double.class.isAssignableFrom(type) || Number.class
							.isAssignableFrom(type))) {
			return true;
		}
		return false;
	}

	public boolean isString(Class<?> type) {

		if (type != null
				&& (String.class.isAssignableFrom(type)
						|| char.class.isAssignableFrom(type) || Character.class
							.isAssignableFrom(type)))
			return true;
		return false;
	}

	public boolean isArray(Class<?> type) {
		if (type != null && type.isArray()) {
			return true;
		}
		return false;
	}

	public boolean isCollection(Class<?> type) {
		if (type != null && Collection.class.isAssignableFrom(type)) {
			return true;
		}
		return false;
	}

	/**
	 * 是否为Map类型
	 * 
	 * @param type
	 */
	public boolean isMap(Class<?> type) {
		if (type != null && Map.class.isAssignableFrom(type)) {
			return true;
		}
		return false;
	}

	/**
	 * 是否为List类型
	 * 
	 * @param type
	 */
	public boolean isList(Class<?> type) {
		if (type != null && List.class.isAssignableFrom(type)) {
			return true;
		}
		return false;
	}

}
