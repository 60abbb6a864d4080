/*
 * Empty Spring bean named sysDeployDynamicConfigService, injected into ServiceContext by name.
 */
package com.telmerel.service;

import org.springframework.stereotype.Service;

@Service("sysDeployDynamicConfigService")
public class SysDeployDynamicConfigService{
	
	
}
