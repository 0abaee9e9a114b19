// Stand-in for a Spdt library marker.
package com.unionyy.mobile.spdt.annotation;

public @interface XIAOMI {
}
