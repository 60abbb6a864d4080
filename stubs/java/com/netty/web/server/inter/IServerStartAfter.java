/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): runs once the server listens, lowest order first. */
package com.netty.web.server.inter;

public interface IServerStartAfter {
	int order();

	void exec();
}
