/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): one HTTP request. */
package com.netty.web.server.inter;

import java.util.List;
import java.util.Map;

public interface IRequest {
	String getPath();

	/** query, form and multipart text parameters, each name with all its values */
	Map<String, List<String>> getParameterMap();

	/** the first value of a parameter, or null */
	String getParameter(String name);

	/** the uploaded files of a multipart request */
	List<IFile> getFiles();

	Object getData(String key);

	void setData(String key, Object value);
}
