/* Stand-in for the maker's com.data.access framework (not served anywhere): runs a DataObject's statements over JDBC. */
package com.data.access.core;

import com.data.access.inter.IDataField;
import com.data.access.inter.IExpression;
import com.data.access.statement.DeleteStatement;
import com.data.access.statement.InsertStatement;
import com.data.access.statement.SelectStatement;
import com.data.access.statement.SqlStatement;
import com.data.access.statement.UpdateStatement;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class BaseDao<T, K> {
	private final DataObject<T> dataObject;
	private DBSessionFactory sessionFactory;

	public BaseDao(DataObject<T> dataObject) {
		this.dataObject = dataObject;
	}

	public void setDBSessionFactory(DBSessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	public DataObject<T> getDataObject() {
		return dataObject;
	}

	// ---------- select ----------

	public T selectById(K id, IDataField... fields) {
		SelectStatement statement = new SelectStatement(dataObject).where(dataObject.primaryField().eqValue(id));
		if (fields != null && fields.length > 0) {
			statement.select(fields);
		}
		List<T> list = query(statement.build(), null);
		return list.isEmpty() ? null : list.get(0);
	}

	public List<T> selectList(IExpression filter) {
		return query(new SelectStatement(dataObject).where(filter).build(), null);
	}

	/** filter's ? marks filled with params */
	public List<T> selectList2(IExpression filter, Object[] params) {
		return query(new SelectStatement(dataObject).where(filter).build(), Arrays.asList(params));
	}

	public List<T> selectListByIds(List<K> ids, IDataField[] fields) {
		return query(new SelectStatement(dataObject).select(fields).where(dataObject.primaryField().in(ids.toArray())).build(), null);
	}

	/** the first row of a select statement, or null */
	public Object select(SqlStatement statement) {
		List<T> list = query(statement, null);
		return list.isEmpty() ? null : list.get(0);
	}

	// ---------- insert ----------

	public int insert(T entity) {
		return execute(new InsertStatement(dataObject).build(), entity, null);
	}

	public int insertSelective(T entity) {
		return execute(new InsertStatement(dataObject).fields(dataObject.getDynamicDataFields(entity)).build(), entity, null);
	}

	public int[] batchInsert(List<T> entitys) {
		return executeBatch(new InsertStatement(dataObject).build(), entitys);
	}

	public int[] batchInsertSelective(List<T> entitys) {
		int[] rows = new int[entitys.size()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = insertSelective(entitys.get(i));
		}
		return rows;
	}

	// ---------- update ----------

	/** an update statement with its ? marks filled with params */
	public int update2(SqlStatement statement, Object[] params) {
		return execute(statement, null, Arrays.asList(params));
	}

	public int updateById(T entity) {
		List<IDataField> fields = new ArrayList<>(Arrays.asList(dataObject.dataFields()));
		fields.remove(dataObject.primaryField());
		return execute(byIdUpdate(fields), entity, null);
	}

	public int updateSelectiveById(T entity) {
		List<IDataField> fields = dataObject.getDynamicDataFields(entity);
		fields.remove(dataObject.primaryField());
		return fields.isEmpty() ? 0 : execute(byIdUpdate(fields), entity, null);
	}

	/** one update statement run for each entity with that entity's values */
	public int[] batchUpdate(SqlStatement statement, List<T> entitys) {
		return executeBatch(statement, entitys);
	}

	public int[] batchUpdateSelectiveById(List<T> entitys) {
		int[] rows = new int[entitys.size()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = updateSelectiveById(entitys.get(i));
		}
		return rows;
	}

	private SqlStatement byIdUpdate(List<IDataField> fields) {
		return new UpdateStatement(dataObject).set(fields).where(dataObject.primaryField().eq()).build();
	}

	// ---------- delete ----------

	public int delete(IExpression filter) {
		return execute(new DeleteStatement(dataObject).where(filter).build(), null, null);
	}

	public int deleteById(K id) {
		return deleteByIds(Collections.singletonList(id));
	}

	public int deleteByIds(List<K> ids) {
		return delete(dataObject.primaryField().in(ids.toArray()));
	}

	// ---------- JDBC ----------

	private Connection connection() throws SQLException {
		if (sessionFactory == null) {
			throw new IllegalStateException("DBSessionFactory of " + dataObject.tableName() + " is not set");
		}
		return sessionFactory.getDataSource().getConnection();
	}

	private static void bind(PreparedStatement ps, List<Object> params) throws SQLException {
		for (int i = 0; i < params.size(); i++) {
			ps.setObject(i + 1, params.get(i));
		}
	}

	/** the values of a statement: given ones, else the entity's, else the statement's own */
	private static List<Object> paramsOf(SqlStatement statement, Object entity, List<Object> params) {
		if (params != null) {
			return params;
		}
		return entity != null ? statement.paramsOf(entity) : statement.getParams();
	}

	private List<T> query(SqlStatement statement, List<Object> params) {
		try (Connection conn = connection(); PreparedStatement ps = conn.prepareStatement(statement.getSql())) {
			bind(ps, paramsOf(statement, null, params));
			List<T> list = new ArrayList<>();
			try (ResultSet rs = ps.executeQuery()) {
				ResultSetMetaData meta = rs.getMetaData();
				while (rs.next()) {
					Map<String, Object> row = new HashMap<>();
					for (int i = 1; i <= meta.getColumnCount(); i++) {
						IDataField field = dataObject.fieldOfColumn(meta.getColumnLabel(i));
						if (field != null) {
							row.put(field.fieldName(), field.type().toJavaValue(rs.getObject(i)));
						}
					}
					list.add(dataObject.mapToObject(row));
				}
			}
			return list;
		} catch (SQLException e) {
			throw new RuntimeException(statement.getSql() + " : " + e.getMessage(), e);
		}
	}

	private int execute(SqlStatement statement, Object entity, List<Object> params) {
		try (Connection conn = connection(); PreparedStatement ps = conn.prepareStatement(statement.getSql())) {
			bind(ps, paramsOf(statement, entity, params));
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new RuntimeException(statement.getSql() + " : " + e.getMessage(), e);
		}
	}

	private int[] executeBatch(SqlStatement statement, List<T> entitys) {
		if (entitys.isEmpty()) {
			return new int[0];
		}
		try (Connection conn = connection(); PreparedStatement ps = conn.prepareStatement(statement.getSql())) {
			for (T entity : entitys) {
				bind(ps, statement.paramsOf(entity));
				ps.addBatch();
			}
			return ps.executeBatch();
		} catch (SQLException e) {
			throw new RuntimeException(statement.getSql() + " : " + e.getMessage(), e);
		}
	}
}
