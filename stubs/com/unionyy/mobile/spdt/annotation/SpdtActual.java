// Stand-in for the Spdt library's annotation of a flavor's class; no value for the default.
package com.unionyy.mobile.spdt.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SpdtActual {
    Class<?> value() default Object.class;
}
