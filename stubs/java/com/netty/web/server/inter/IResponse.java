/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): the answer to a request. */
package com.netty.web.server.inter;

public interface IResponse {
	/** answers this text in place of the method's JSON */
	void writeBody(String body);
}
