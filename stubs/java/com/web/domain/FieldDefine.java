/* Stand-in for the maker's com.web framework (not served anywhere): how an object definition shows and edits one field. */
package com.web.domain;

import java.util.Map;

public class FieldDefine {
	private String name;
	private String foreignObjectId;
	private int type;
	private int order;
	private Map<String, Object> editorAttributes;

	public FieldDefine(String name, Map<String, Object> editorAttributes) {
		this.name = name;
		this.editorAttributes = editorAttributes;
	}

	/** a field whose choices come from another object or enum; type is an ObjectType value */
	public FieldDefine(String name, String foreignObjectId, int type) {
		this.name = name;
		this.foreignObjectId = foreignObjectId;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getForeignObjectId() {
		return foreignObjectId;
	}

	public int getType() {
		return type;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public Map<String, Object> getEditorAttributes() {
		return editorAttributes;
	}

	public void setEditorAttributes(Map<String, Object> editorAttributes) {
		this.editorAttributes = editorAttributes;
	}
}
