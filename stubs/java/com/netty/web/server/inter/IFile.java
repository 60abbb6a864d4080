/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): an uploaded file, kept in a temporary file until moved. */
package com.netty.web.server.inter;

import java.io.File;

public interface IFile {
	String getFileName();

	/** moves the upload to target; true when done */
	boolean renameTo(File target);
}
