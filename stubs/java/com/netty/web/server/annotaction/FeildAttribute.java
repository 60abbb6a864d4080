/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): describes a field of a domain entity. */
package com.netty.web.server.annotaction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FeildAttribute {
	String displayName() default "";

	boolean isNull() default true;

	int length() default 0;

	int decimalLength() default 0;

	int order() default 0;
}
