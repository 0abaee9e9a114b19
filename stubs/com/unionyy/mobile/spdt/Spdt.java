// Stand-in for the app maker's Spdt library: the @SpdtActual class of the flavor in spdt.flavor.
package com.unionyy.mobile.spdt;

import com.unionyy.mobile.spdt.annotation.SpdtActual;

public class Spdt {
    public static <T> T of(Class<T> expect) {
        Class<?> found = null;
        for (Class<?> c : expect.getEnclosingClass().getDeclaredClasses()) {
            SpdtActual actual = c.getAnnotation(SpdtActual.class);
            if (actual != null && expect.isAssignableFrom(c) && (found == null && actual.value() == Object.class
                    || actual.value().getSimpleName().equals(System.getProperty("spdt.flavor")))) {
                found = c;
            }
        }
        try {
            return expect.cast(found.newInstance());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
