/*
 * Empty Spring bean named sysFieldService; ServiceContext injects it by that name.
 */
package com.telmerel.service;

import org.springframework.stereotype.Service;

@Service("sysFieldService")
public class SysFieldService{

	
}
