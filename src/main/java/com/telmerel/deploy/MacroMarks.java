/*
 * Expands the $deployDir marker in a deployment script into the deploy path joined with the
 * project alias.
 */
package com.telmerel.deploy;

import com.telmerel.domain.SysDeploy;
import com.telmerel.domain.SysProject;

/**
 * 支持宏标记解析
 */
public class MacroMarks {
    //部署目录
    public final static String deployDir = "$deployDir";

    public static String parse(String script, SysDeploy deploy, SysProject project) {
        String serviceDeployDir = "";

        // Joins with exactly one slash: /opt/app/ or /opt/app with alias web both give
        // /opt/app/web.
        if (deploy.getDeployFullPath().endsWith("/")) {
            serviceDeployDir = deploy.getDeployFullPath() + project.getProjectAlias();
        } else {
            serviceDeployDir = deploy.getDeployFullPath() + "/" + project.getProjectAlias();
        }

        return script.replace(deployDir, serviceDeployDir);
    }
}
