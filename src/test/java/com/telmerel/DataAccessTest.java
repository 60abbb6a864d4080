package com.telmerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.data.access.core.StatementFactory;
import com.data.access.expression.CompositeExpression;
import com.data.access.inter.IDataField;
import com.telmerel.data.DBContext;
import com.telmerel.domain.SysMenu;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** the data layer the jobs rest on: DBContext's DAOs on MariaDB */
public class DataAccessTest extends ServerTestBase {
	static SysMenu menu(long id, long projectId, String name, Long parentId) {
		SysMenu menu = new SysMenu();
		menu.setMenuId(id);
		menu.setProjectId(projectId);
		menu.setName(name);
		menu.setParentId(parentId);
		menu.setDataStatus(1);
		return menu;
	}

	@Test
	public void expressionsBracketsNullChecksAndPlaceholders() throws Exception {
		DBContext.SysMenu.batchInsert(Arrays.asList(menu(901, 90, "a", null), menu(902, 91, "b", 901L), menu(903, 92, "c", 901L)));
		List<SysMenu> menus = DBContext.SysMenu.selectList(DBContext.DataObjects.SysMenu.dataStatus.eqValue(1)
				.and(new CompositeExpression(DBContext.DataObjects.SysMenu.projectId.eqValue(90L).or(DBContext.DataObjects.SysMenu.projectId.eqValue(91L))))
				.and(DBContext.DataObjects.SysMenu.parentId.isNotNull()));
		assertEquals(1, menus.size());
		assertEquals(Long.valueOf(902), menus.get(0).getMenuId());
		assertEquals(1, DBContext.SysMenu.selectList(DBContext.DataObjects.SysMenu.menuId.in(901L, 902L, 903L).and(DBContext.DataObjects.SysMenu.parentId.isNull())).size());
		assertEquals("c", DBContext.SysMenu.selectList2(DBContext.DataObjects.SysMenu.projectId.eq(), new Object[]{92L}).get(0).getName());
		int rows = DBContext.SysMenu.update2(StatementFactory.update(DBContext.DataObjects.SysMenu, DBContext.DataObjects.SysMenu.menuId.eq(),
				new IDataField[]{DBContext.DataObjects.SysMenu.name}).build(), new Object[]{"renamed", 903L});
		assertEquals(1, rows);
		SysMenu one = DBContext.SysMenu.selectById(903L, DBContext.DataObjects.SysMenu.name);
		assertEquals("renamed", one.getName());
		assertNull(one.getProjectId());
		assertEquals(2, DBContext.SysMenu.deleteByIds(Arrays.asList(901L, 902L)));
		assertEquals(1, DBContext.SysMenu.delete(DBContext.DataObjects.SysMenu.projectId.inValue(92L)));
	}

	@Test
	public void selectiveAndBatchWrites() throws Exception {
		SysMenu menu = menu(911, 93, "x", null);
		menu.setValue("v");
		DBContext.SysMenu.insertSelective(menu);
		SysMenu change = new SysMenu();
		change.setMenuId(911L);
		change.setName("y");
		assertEquals(1, DBContext.SysMenu.updateSelectiveById(change));
		SysMenu stored = DBContext.SysMenu.selectById(911L);
		assertEquals("y", stored.getName());
		assertEquals("v", stored.getValue());
		stored.setValue(null);
		assertEquals(1, DBContext.SysMenu.updateById(stored));
		assertNull(DBContext.SysMenu.selectById(911L).getValue());
		DBContext.SysMenu.batchInsertSelective(Arrays.asList(menu(912, 93, "p", null), menu(913, 93, "q", null)));
		SysMenu p = menu(912, 93, "P", null);
		SysMenu q = menu(913, 93, "Q", null);
		DBContext.SysMenu.batchUpdate(StatementFactory.update(DBContext.DataObjects.SysMenu, DBContext.DataObjects.SysMenu.menuId.eq(),
				new IDataField[]{DBContext.DataObjects.SysMenu.name}).build(), Arrays.asList(p, q));
		assertEquals(2, count("sys_menu WHERE menu_id IN (912,913) AND name IN ('P','Q')"));
		q.setName("QQ");
		DBContext.SysMenu.batchUpdateSelectiveById(Arrays.asList(q));
		assertEquals("QQ", DBContext.SysMenu.selectListByIds(Arrays.asList(913L), new IDataField[]{DBContext.DataObjects.SysMenu.menuId, DBContext.DataObjects.SysMenu.name}).get(0).getName());
		assertEquals(3, DBContext.SysMenu.delete(DBContext.DataObjects.SysMenu.projectId.eq(93L)));
	}
}
