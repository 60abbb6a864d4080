/* Stand-in for the maker's com.base library (not served anywhere): a node of a zTree tree, as JSON. */
package com.base.domain;

import java.util.List;
import java.util.Map;

public class ZTreeItem {
	private String id;
	private String parentId;
	private String name;
	private String title;
	private boolean open;
	private boolean nocheck;
	private boolean _checked;
	private Map<String, String> data;
	private List<ZTreeItem> children;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public boolean isNocheck() {
		return nocheck;
	}

	public void setNocheck(boolean nocheck) {
		this.nocheck = nocheck;
	}

	public boolean is_checked() {
		return _checked;
	}

	public void set_checked(boolean _checked) {
		this._checked = _checked;
	}

	public Map<String, String> getData() {
		return data;
	}

	public void setData(Map<String, String> data) {
		this.data = data;
	}

	public List<ZTreeItem> getChildren() {
		return children;
	}

	public void setChildren(List<ZTreeItem> children) {
		this.children = children;
	}
}
