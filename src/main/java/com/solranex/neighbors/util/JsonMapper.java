/*
 * Maps JSON text to Java objects and back by reflection. Reading walks a class's declared fields
 * and, for each field with a matching setter, picks a branch by field type: plain values go
 * through invokeSetter's string conversion, arrays and collections through fromJsonArray, and
 * other types recurse into fromJsonObject. Writing goes through writeValue, which dispatches to
 * writeBean, writeArray or writeCollection, all feeding one JSONStringer. For bean targets, JSON
 * keys without a matching field are ignored, and missing or null keys leave the field at its
 * default.
 */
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

	/**
	 * Created on the first getInstance call and reused afterwards; the mapper holds no other
	 * state.
	 */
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

		// The JSON key is the field name exactly, with no renaming.
		String key = field.getName();
		Class<?> cls = field.getType();
		if (isArray(cls)) {
			Class<?> component = cls.getComponentType();
			// optJSONArray returns null for a missing key or a non-array value, so in either case
			// the field keeps its default.
			JSONArray array = json.optJSONArray(key);
			if (isNullValue(array))
				return;
			Object[] newArray = newArray(array, component);
			invokeSetter(target, setMethod, cls.getSimpleName(), newArray);
		} else if (isCollection(cls)) {
			// The element type comes from the first generic argument, so a List<Foo> field yields
			// Foo; a raw field leaves component null, so fromJsonArray returns null and the setter
			// receives null.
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
			Collection<?> collection = fromJsonArray(array, cls, component);
			invokeSetter(target, setMethod, cls.getSimpleName(), collection);
		} else if (isPlainValue(cls)) {
			// Plain values are passed on raw, and invokeSetter converts them through toString, so
			// the JSON string "42" can fill an int field.
			Object value = json.opt(key);
			if (isNullValue(value))
				return;
			invokeSetter(target, setMethod, cls.getSimpleName(), value);
		} else if (isBean(cls)) {
			// A nested object is built recursively, using the field's own type.
			JSONObject child = json.optJSONObject(key);
			if (isNullValue(child))
				return;
			// 递归调用
			Object bean = fromJsonObject(child, cls);
			invokeSetter(target, setMethod, cls.getSimpleName(), bean);
		} else {
			if (!isList(cls)) {
				throw new Exception("unknow type!");
			}
		}
	}

	private void fillMap(Object target, JSONObject json) throws JSONException {
		Iterator<?> keys = json.keys();
		// Values are stored exactly as org.json returns them, so a nested object stays a
		// JSONObject and a JSON null stays JSONObject.NULL.
		Map<String, Object> map = (Map<String, Object>) target;
		while (keys.hasNext()) {
			String key = (String) keys.next();
			Object value = json.get(key);
			map.put(key, value);
		}
	}

	private void writeValue(JSONStringer stringer, Object value)
			throws IllegalAccessException, NoSuchMethodException,
			InvocationTargetException, JSONException {
		// Both Java null and JSONObject.NULL are written as JSON null.
		if (isNullValue(value)) {
			stringer.value(null);
		} else {
			Class<?> valueClass = value.getClass();
			if (isBean(valueClass)) {
				writeBean(stringer, value);
			} else if (isArray(valueClass)) {
				writeArray(stringer, value);
			} else if (isCollection(valueClass)) {
				writeCollection(stringer, (Collection<?>) value);
			} else {
				// Strings, numbers, booleans and other leftover values are handed to JSONStringer
				// unchanged.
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
		return value == null || JSONObject.NULL.equals(value);
	}

	private void writeBean(JSONStringer stringer, Object bean)
			throws IllegalAccessException, NoSuchMethodException,
			InvocationTargetException, JSONException {
		stringer.object();
		Class<?> classType = bean.getClass();
		// Only fields declared on the bean's own class are written, and a field is included only
		// when a method named get plus its capitalized name is declared there.
		Method[] methods = classType.getDeclaredMethods();
		Field[] fields = classType.getDeclaredFields();
		for (Field field : fields) {
			String type = field.getType().getSimpleName();
			String getMethodName = accessorName(field.getName(), "get");
			if (hasMethod(methods, getMethodName)) {
				// getMethod finds only public methods, so a declared but non-public getter makes
				// this throw NoSuchMethodException.
				Method getter = classType.getMethod(getMethodName);
				Object value = getter.invoke(bean);
				Object written = null;
				// Dates become strings in yyyy-MM-dd HH:mm:ss form, the same pattern invokeSetter
				// parses when reading.
				if ("Date".equals(type) && value != null) {
					SimpleDateFormat df = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss", Locale.US);
					written = df.format((Date) value);
				} else if (value != null) {
					written = value;
				}
				// A null getter result is still written, as the key followed by JSON null.
				stringer.key(field.getName());
				writeValue(stringer, written);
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
		// Interfaces get a default implementation: Map gives HashMap, List gives ArrayList and Set
		// gives HashSet, while any other interface throws JSONException. Concrete classes need an
		// accessible no-argument constructor for newInstance.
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
			return cls.newInstance();
		}
	}

	private boolean isPlainValue(Class<?> cls) {
		// Primitive and boxed booleans and numbers, String, char, Character and Date all count as
		// plain values.
		return this.isBoolean(cls) || this.isNumber(cls) || this.isString(cls)
				|| Date.class.isAssignableFrom(cls);
	}

	private boolean isBean(Class<?> cls) {
		// Anything non-null that is not plain, an array or a collection counts as a bean,
		// including Map types and Object.
		return cls != null && (!(isPlainValue(cls)) && !isArray(cls))
				&& !isCollection(cls);
	}

	public <T> T fromJson(String jsonString, Class<T> cls) throws Exception {
		// A null class, null text or empty text returns null; text that is not a JSON object makes
		// the JSONObject constructor throw.
		if (cls == null || jsonString == null || jsonString.length() == 0)
			return null;
		JSONObject json = new JSONObject(jsonString);
		if (isNullValue(json))
			return null;
		return fromJsonObject(json, cls);
	}

	/**
	 * 解析JSONOBject成模型对象(不含list)
	 * 
	 * @param json
	 * @param cls
	 */
	public <T> T fromJsonObject(JSONObject json, Class<T> cls) throws Exception {
		if (cls == null || isNullValue(json))
			return null;
		T base = newInstanceOf(cls);
		if (base == null) {
			return null;
		}
		// Map types copy every key instead of matching fields.
		if (isMap(cls)) {
			fillMap(base, json);
		} else {
			Method[] methods = cls.getDeclaredMethods();
			Field[] fields = cls.getDeclaredFields();
			for (Field field : fields) {
				String setter = this.accessorName(field.getName(), "set");
				if (hasMethod(methods, setter)) {
					// hasMethod checked only the name; here the setter must also be public and
					// take exactly the field's type, or getMethod throws NoSuchMethodException.
					Method setMethod = cls.getMethod(setter, field.getType());
					this.fillField(base, setMethod, field, json);
				}
			}
		}
		return base;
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
		if (name != null && !"".equals(name)) {
			// Capitalizes the first letter and adds the prefix, so ("name", "get") gives getName;
			// a null or empty name returns null.
			return type + name.substring(0, 1).toUpperCase()
					+ name.substring(1);
		}
		return null;
	}

	public String listToJson(List<?> models)
			throws IllegalAccessException, NoSuchMethodException,
			InvocationTargetException, JSONException {
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		// Each item is serialized with toJson and followed by a comma, and the last comma is then
		// overwritten by the closing bracket, so two beans give [{...},{...}] and an empty or null
		// list gives [].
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
		// Null types, null text or empty text return null; collection picks the container through
		// newInstanceOf, so List.class gives an ArrayList.
		if (collection == null || itemType == null || jsonStr == null
				|| jsonStr.length() == 0)
			return null;
		JSONArray array = new JSONArray(jsonStr);
		if (isNullValue(array))
			return null;
		return fromJsonArray(array, collection, itemType);
	}

	/**
	 * 解析JSONArray成集合
	 * 
	 * @param json
	 * @param collectionType
	 *            集合类型
	 * @param itemType
	 *            元素类型
	 */
	public <T> Collection<T> fromJsonArray(JSONArray json, Class<?> collectionType,
			Class<T> itemType) throws Exception {
		if (collectionType == null || itemType == null || isNullValue(json)) {
			return null;
		}
		// The container is created even for an empty array, so an empty JSON array gives an empty
		// collection rather than null.
		Collection<T> collection = (Collection<T>) newInstanceOf(collectionType);

		for (int i = 0; i < json.length(); i++) {
			Object item = json.get(i);
			// JSON objects become itemType instances and JSON null becomes a null element. Other
			// items, including nested arrays, numbers and strings, are added as org.json returns
			// them, without conversion to itemType.
			T element = item instanceof JSONObject ? fromJsonObject((JSONObject) item, itemType)
					: (T) (isNullValue(item) ? null : item);
			collection.add(element);
		}
		return collection;
	}

	public void invokeSetter(Object target, Method method, String typeName,
			Object value) throws IllegalAccessException,
			InvocationTargetException, ParseException {
		// Dispatch is by simple type name. Integer matches only Integer and int, while the
		// equalsIgnoreCase checks also match primitive names, so long, double, boolean, float and
		// short take their parse branch. Each branch works from value.toString(), so the JSON
		// number 3 fills a String field as "3".
		if ("String".equals(typeName)) {
			method.invoke(target, value.toString());
		} else if ("Date".equals(typeName)) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
					Locale.CHINA);
			// Text that does not match yyyy-MM-dd HH:mm:ss throws ParseException out of this call.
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
			// Beans, arrays, collections and any other types are passed on unchanged, so their
			// runtime type must already fit the setter's parameter.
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
	 * @param methods
	 * @param name
	 *            函数名
	 */
	public boolean hasMethod(Method[] methods, String name) {
		// Matches by name only, so an overload with any parameter list counts as a match.
		int len = methods.length;
		for (int i = 0; i < len; i++) {
			if (name.equals(methods[i].getName())) {
				return true;
			}
		}
		return false;
	}

	public <T> T[] newArray(JSONArray array, Class<T> component) throws Exception {
		if (component == null || isNullValue(array))
			return null;

		// The typed array is sized to the JSON array and passed to toArray, so the result has
		// runtime type component[] rather than Object[].
		Object[] typedArray = (Object[]) Array.newInstance(component, array.length());
		return (T[]) fromJsonArray(array, List.class, component).toArray(typedArray);
	}

	public boolean isNumber(Class<?> type) {
		// char and boolean are not numbers here; char and Character are handled by isString, and
		// Boolean by isBoolean.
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
