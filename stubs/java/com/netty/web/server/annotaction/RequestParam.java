/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): how a request parameter binds to a method parameter. */
package com.netty.web.server.annotaction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface RequestParam {
	/** the request's name for the parameter, when it is not the method's */
	String value() default "";

	String displayName() default "";

	boolean required() default true;

	/** "<-?->" means none */
	String defaultValue() default "<-?->";

	/** a format with one %s for the display name */
	String nullErrorMsg() default "";

	/** splits one value into the items of an array or list */
	String join() default ",";

	/** regular expressions the value must match */
	String[] validator() default {};
}
