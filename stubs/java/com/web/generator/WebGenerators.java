/* Stand-in for the maker's web code generators (com.web, not served anywhere): plain sources as in Generators. */
package com.web.generator;

import com.data.access.generator.Generators;
import com.data.access.generator.IGenerator;

public class WebGenerators {
	public static final IGenerator serviceGenerator = Generators.source("service", "Service");
	public static final IGenerator serviceContextGenerator = Generators.source("service", "ServiceContext");
	public static final IGenerator hostingGenerator = Generators.source("hosting", "Hosting");
}
