/* Stand-in for the maker's com.web framework (not served anywhere): editor controls. */
package com.web.enums;

public enum ControlType {
	ObjectEditor, CustomizEditor
}
