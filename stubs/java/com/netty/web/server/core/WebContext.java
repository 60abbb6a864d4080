/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): the registered request filters and server-start events. */
package com.netty.web.server.core;

import com.netty.web.server.inter.IServerStartAfter;

import java.util.ArrayList;
import java.util.List;

public class WebContext {
	static final List<BaseRequestFilter> requestFilters = new ArrayList<>();
	static final List<IServerStartAfter> serverStartEvents = new ArrayList<>();

	public static void addRequestFilter(BaseRequestFilter filter) {
		requestFilters.add(filter);
	}

	public static void addServerStartEvent(IServerStartAfter event) {
		serverStartEvents.add(event);
	}
}
