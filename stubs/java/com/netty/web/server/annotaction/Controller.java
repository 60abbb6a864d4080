/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): marks a class whose @RequestMapping methods the server serves. */
package com.netty.web.server.annotaction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Controller {
}
