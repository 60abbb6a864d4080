/* Stand-in for the maker's com.web framework (not served anywhere): how a text editor shows its value. */
package com.web.enums;

public enum EchoMode {
	password
}
