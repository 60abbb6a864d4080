/*
 * Copies one enum and all its entries into another project. The enum row is inserted first under a
 * new id, then each entry is cloned, pointed at that new id and batch-inserted. The enum's alias,
 * name and value type, and each entry's entry name, ext, name, remark and value, carry over, with
 * creation times set to now.
 */
package com.telmerel.controller;

import com.base.id.generator.IDGenerator;
import com.telmerel.data.DBContext;
import com.telmerel.domain.SysEntry;
import com.telmerel.domain.SysEnum;
import com.netty.web.server.annotaction.Controller;
import com.netty.web.server.annotaction.RequestMapping;
import com.netty.web.server.exception.BizException;
import com.netty.web.server.inter.IRequest;
import com.netty.web.server.inter.IResponse;
import com.web.common.controller.WebController;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
@Controller
public class SysEnumController extends WebController {
	/**
	 * 复制枚举及其条目到指定项目。
	 */
	@RequestMapping("copy2Project")
	public int copy2Project(Long enumId,Long projectId, IRequest request,IResponse response) {
		SysEnum sysEnum=DBContext.SysEnum.selectById(enumId);
		if(sysEnum==null)
		{
			// An unknown enum id returns -1 instead of raising an error.
			return -1;
		}
		// Copying into the enum's own project is rejected through BizException.throwException with
		// code 500.
		if(sysEnum.getProjectId().equals(projectId))
		{
			BizException.throwException(500, "同一个项目复制无效！");
		}
		List<SysEntry> entryList=DBContext.SysEntry.selectList(DBContext.DataObjects.SysEntry.enumId.eqValue(enumId));
		List<SysEntry> addEntryList=new ArrayList<>();
		SysEntry entry=null;
		SysEnum addEnum=new SysEnum();
		addEnum.setAlias(sysEnum.getAlias());
		addEnum.setCreateTime(System.currentTimeMillis());
		addEnum.setEnumId(IDGenerator.newId());
		addEnum.setName(sysEnum.getName());
		addEnum.setProjectId(projectId);
		addEnum.setValueType(sysEnum.getValueType());
		// The enum is inserted before its entries are read back into copies, so an enum without
		// entries is still copied, and 1 is returned in both cases.
		DBContext.SysEnum.insert(addEnum);
		
		if(entryList!=null&&!entryList.isEmpty())
		{
			for(SysEntry se:entryList)
			{
				entry=new SysEntry();
				entry.setCreateTime(System.currentTimeMillis());
				entry.setDataId(IDGenerator.newId());
				entry.setEntryName(se.getEntryName());
				entry.setEnumId(addEnum.getEnumId());
				entry.setExt(se.getExt());
				entry.setName(se.getName());
				entry.setRemark(se.getRemark());
				entry.setValue(se.getValue());
				addEntryList.add(entry);
			}
			DBContext.SysEntry.batchInsert(addEntryList);
			return 1;
		}
		return 1;
	}
}
