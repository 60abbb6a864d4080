/*
 * Loads all enums of one project from the database when constructed and registers each one with
 * EnumDataSource as a list of value/name items. It uses three queries: the project by alias, its
 * enums by project id, then every entry of those enums in a single IN query. The entries are
 * grouped by enum id in memory, so each enum's item list is built without further lookups.
 */
package com.telmerel.base;

import com.telmerel.data.DBContext;
import com.telmerel.domain.SysEntry;
import com.telmerel.domain.SysEnum;
import com.telmerel.domain.SysProject;
import com.netty.web.server.exception.BizException;
import com.web.base.EnumDataSource;
import com.web.domain.DataItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnumRegister{
	private String projectAlias;
	private SysProject project = null;
	public EnumRegister(String projectAlias){
		this.projectAlias = projectAlias;
		init();
	}
	void init() {
		List<SysProject> projects = DBContext.SysProject.selectList(DBContext.DataObjects.SysProject.projectAlias.eqValue(projectAlias));
		if(projects == null || projects.size()==0) {
			BizException.throwException(-1,"项目编码【"+projectAlias+"】不存在");
		}
		// If several projects share the alias, the first one returned is used.
		project = projects.get(0);
		List<SysEnum> enums = DBContext.SysEnum.selectList(DBContext.DataObjects.SysEnum.projectId.eqValue(project.getProjectId()));
		if(enums == null || enums.size()==0) {
			// When the project has no enums, nothing is registered and the entry query is skipped.
			System.out.println("【EnumRegister-"+projectAlias+"】 load size : 0 ");
			return;
		}
		System.out.println("【EnumRegister-"+projectAlias+"】 load size :"+enums.size());
		Long[] enumIds = new Long[enums.size()];
		for(int i=0;i<enums.size();i++) {
			enumIds[i] = enums.get(i).getEnumId();
		}
		List<SysEntry> entrys = DBContext.SysEntry.selectList(DBContext.DataObjects.SysEntry.enumId.inValue(enumIds));
		Map<Long, List<SysEntry>> enumId2EntryMap = new HashMap<Long, List<SysEntry>>();
		List<SysEntry> tempList = null;
		// Grouping keeps each enum's entries in the order the query returned them.
		for(SysEntry entry : entrys) {
			tempList = enumId2EntryMap.get(entry.getEnumId());
			if(tempList == null) {
				tempList = new ArrayList<SysEntry>();
				enumId2EntryMap.put(entry.getEnumId(), tempList);
			}
			tempList.add(entry);
		}
		List<DataItem> dataItems;
		for(SysEnum en : enums) {
			dataItems = new ArrayList<DataItem>();
			tempList = enumId2EntryMap.get(en.getEnumId());
			// An enum with no entries is still registered, with an empty item list.
			if(tempList != null) {
				for(SysEntry entry : tempList) {
					dataItems.add(new DataItem(entry.getValue(),entry.getName()));
				}
			}
			// Each enum is registered under its alias, with items built from each entry's value
			// and name.
			EnumDataSource.addDataSource(en.getAlias(), dataItems);
		}

		
	}
}
