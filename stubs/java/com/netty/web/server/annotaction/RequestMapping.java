/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): the path of a controller or of one of its methods. */
package com.netty.web.server.annotaction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface RequestMapping {
	String value() default "";

	String displayName() default "";

	String version() default "";

	/** milliseconds */
	int timeout() default 0;
}
