/*
 * Empty Spring bean named sysEntryService; ServiceContext injects it by that name.
 */
package com.telmerel.service;

import org.springframework.stereotype.Service;

@Service("sysEntryService")
public class SysEntryService{

	
}
