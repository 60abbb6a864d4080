/*
 * Stamps API document entities in the base controller's add and update hooks: new documents get
 * valid data status and a creation time, and updated documents get a fresh update time.
 */
package com.telmerel.controller;

import com.telmerel.domain.SysApiDocument;
import com.telmerel.enums.DataStatus;
import com.netty.web.server.annotaction.Controller;
import com.netty.web.server.inter.IRequest;
import com.web.common.controller.WebController;

import org.springframework.stereotype.Service;

@Service
@Controller
public class SysApiDocumentController extends WebController {

	/* (non-Javadoc)
	 * @see com.web.common.controller.WebController#addBefore(com.netty.web.server.inter.IRequest, java.lang.Object)
	 */
	@Override
	protected void addBefore(IRequest request, Object entity) {
		// A null entity is left alone; any non-null entity must be a SysApiDocument, otherwise the
		// cast throws ClassCastException.
		if(entity==null)
		{
			return;
		}
		SysApiDocument apiDocument=(SysApiDocument)entity;
		apiDocument.setDataStatus(DataStatus.valid.getIntValue());
		apiDocument.setCreateTime(System.currentTimeMillis());
	}

	/* (non-Javadoc)
	 * @see com.web.common.controller.WebController#updateBefore(com.netty.web.server.inter.IRequest, java.lang.Object)
	 */
	@Override
	protected void updateBefore(IRequest request, Object entity) {
		if(entity==null)
		{
			return;
		}
		SysApiDocument apiDocument=(SysApiDocument)entity;
		apiDocument.setUpdateTime(System.currentTimeMillis());
	}
	
}
