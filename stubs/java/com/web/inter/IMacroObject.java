/* Stand-in for the maker's com.web framework (not served anywhere): a value worked out from the request, such as the signed-in user's id. */
package com.web.inter;

import com.netty.web.server.inter.IRequest;

public interface IMacroObject {
	Object getValue(IRequest request);
}
