/*
 * Reads, writes and calls class members by reflection, making non-public ones accessible first;
 * every helper prints and swallows any exception.
 */
package com.mimenix.yjtoo.hookapp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectUtil {

	/**
	 * Finds the field only among those declared directly by cls, not inherited ones. obj may be
	 * null for a static field. A null result can mean either a null value or a failure.
	 */
	static Object getMember(Class cls, Object obj, String name) {
		try {
			Field field = cls.getDeclaredField(name);
			if (!Modifier.isPublic(field.getModifiers())) {
				field.setAccessible(true);
			}
			return field.get(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	static void setMember(Class cls, Object obj, String name, Object member) {
		try {
			Field field = cls.getDeclaredField(name);
			if (!Modifier.isPublic(field.getModifiers())) {
				field.setAccessible(true);
			}
			field.set(obj, member);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static Object invoke(Class cls, Object obj, String methodName,
			Class[] paramsClass, Object[] params) {
		try {
			Method m = cls.getDeclaredMethod(methodName, paramsClass);
			if (!Modifier.isPublic(m.getModifiers())) {
				m.setAccessible(true);
			}
			return m.invoke(obj, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
