/* Stand-in for the maker's com.web framework (not served anywhere): the editor settings of a field, the class that the "editorAttritue" dynamic object names. */
package com.web.domain;

import java.util.HashMap;

public class EditorAttribute extends HashMap<String, Object> {
	private static final long serialVersionUID = 1L;
}
