/*
 * Acts as a command-line entry point: main creates the generator, calls the inherited start with
 * the arguments, then calls exec. exec reads the projectDbConf system property and, when it is
 * non-empty, runs one CodeGenerator with six generators.
 */
package com.telmerel.client;

import com.base.util.StringUtils;
import com.data.access.generator.CodeGenerator;
import com.data.access.generator.Generators;
import com.data.access.generator.IGenerator;
import com.web.generator.WebGenerators;

public class ProjectCodeGenerator extends ClientStartup {
	/**
	 * Runs the code generators against the database configured by the projectDbConf system property.
	 */
	public void exec() {
		String projectDbConf = System.getProperty(MainParams.projectDbConf);
		
		// A missing or empty property prints an error and returns without generating anything.
		if(StringUtils.isEmpty(projectDbConf)){
			System.err.println("projectDbConf is null");
			
			return;
		}
		
		// The generators are passed to CodeGenerator in this array order.
		new CodeGenerator(projectDbConf, new IGenerator[]{Generators.dataObjectGenerator,
				Generators.dbContextGenerator, 
				Generators.webEntityGenerator, 
				WebGenerators.serviceGenerator,
				WebGenerators.serviceContextGenerator, 
				WebGenerators.hostingGenerator 
				}).run();
	}

	public static void main(String[] args) {
		ProjectCodeGenerator generator = new ProjectCodeGenerator();
		generator.start(args);
		generator.exec();
	}
	
}
