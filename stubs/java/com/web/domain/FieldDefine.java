/* Stand-in for the maker's com.web framework (not served anywhere): how an object definition shows and edits one field.
   Only the maker's web pages read these settings, and they are not rebuilt, so it keeps none. */
package com.web.domain;

import java.util.Map;

public class FieldDefine {

	public FieldDefine(String name, Map<String, Object> editorAttributes) {
	}

	/** a field whose choices come from another object or enum; type is an ObjectType value */
	public FieldDefine(String name, String foreignObjectId, int type) {
	}

	public void setOrder(int order) {
	}

	public void setEditorAttributes(Map<String, Object> editorAttributes) {
	}
}
