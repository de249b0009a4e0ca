/*
 * Holds total and rows; columns are looked up lowercased.
 */
package com.xpoplarsoft.framework.db;

import java.util.List;
import java.util.Map;

/**
 * 替身(stub)：代替公司内部框架的查询结果；列名不区分大小写。
 */
public class DBResult {

	private final int total;

	private final List<Map<String, Object>> rows;

	DBResult(int total, List<Map<String, Object>> rows) {
		this.total = total;
		this.rows = rows;
	}

	public int getTotal() {
		return total;
	}

	public int getRows() {
		return rows.size();
	}

	public Object getObject(int row, String column) {
		return rows.get(row).get(column.toLowerCase());
	}

	public String getValue(int row, String column) {
		Object value = getObject(row, column);
		return value == null ? null : value.toString();
	}
}
