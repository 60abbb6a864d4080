/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): a parameter of several values (array or list). */
package com.netty.web.server.inter;

public interface IMutilValue {
	void setDefaultValue(String[] defaultValues);
}
