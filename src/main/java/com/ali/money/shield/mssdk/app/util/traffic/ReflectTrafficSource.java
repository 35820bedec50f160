/*
 * Finds a class and a one-int-argument method by their decoded names, creates an instance through
 * the no-argument constructor, and calls the method with the uid to get a byte count as a Long.
 */
package com.ali.money.shield.mssdk.app.util.traffic;

import com.ali.money.shield.mssdk.util.Logger;

import java.lang.reflect.Method;

class ReflectTrafficSource implements TrafficSource{

	public ReflectTrafficSource() {
	}

	/**
	 * Any failure leaves the result at 0, such as a missing class or method, or a null or non-Long
	 * return that fails the cast or unboxing; Exceptions are logged and other Throwables are
	 * ignored.
	 */
	private long invokeReflect(String className, String methodName, int uid) {
		long traffic = 0;
		String class_ = decode(className);
		String method_ = decode(methodName);
		try {
			Class<?> cls = Class.forName(class_);
			Object instance = cls.newInstance();
			cls.getMethods();
			Method method = cls.getMethod(method_, int.class);
			method.setAccessible(true);
			traffic = (Long) method.invoke(instance, uid);
		} catch (Exception e) {
			Logger.info("TrafficStatsDefault", e.getMessage() + "");
		} catch (Throwable t) {

		}

		return traffic;
	}
	
    // Reverses the character substitution of the hidden names
    private String decode(String src) {
        StringBuilder builder = new StringBuilder();
        char ch;
        int len = src.length();
        char aChar = (char) 187;
        for (int i = 0; i < len; ++i) {
            if ((ch = src.charAt(i)) == '/') {
                ch = '.';
            } else {
                // Unlike the file decoder, only '/' is special here and becomes '.'; every other
                // char c becomes 187 - c.
                ch = (char) (aChar - ch);
            }
            builder.append(ch);
        }

        return builder.toString();

    }

	@Override
	public long getReceiveBytes(int uid) {
		return invokeReflect("ZMWILRW/MVG/gIZUURXhGZGH", "TVGfRWiCyBGVH", uid);
	}

	@Override
	public long getSendBytes(int uid) {
		return invokeReflect("ZMWILRW/MVG/gIZUURXhGZGH", "TVGfRWgCyBGVH", uid);
	}
}
