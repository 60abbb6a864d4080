/*
 * Empty Spring bean named sysApiDocumentService; ServiceContext injects it by that name.
 */
package com.telmerel.service;

import org.springframework.stereotype.Service;

@Service("sysApiDocumentService")
public class SysApiDocumentService{

	
}
