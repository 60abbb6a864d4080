/*
 * Empty Spring bean named sysEnumService, injected into ServiceContext by that name.
 */
package com.telmerel.service;

import org.springframework.stereotype.Service;

@Service("sysEnumService")
public class SysEnumService{

	
}
