/*
 * Opens a new JDBC connection per call from db.properties settings. Updates return false on SQL
 * errors; paging queries count all rows via a subquery, then fetch page rows with limit and
 * offset, throwing on errors.
 */
package com.xpoplarsoft.framework.db;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 替身(stub)：代替公司内部框架的SQL组件，经JDBC执行真实SQL；连接参数取自 classpath 下的 db.properties。
 */
public class SQLComponent {

	private static Log log = LogFactory.getLog(SQLComponent.class);

	private final Properties settings = new Properties();

	SQLComponent() {
		try (InputStream in = SQLComponent.class.getResourceAsStream("/db.properties")) {
			settings.load(in);
		} catch (Exception e) {
			throw new IllegalStateException("无法读取 db.properties", e);
		}
	}

	private Connection connect() throws SQLException {
		return DriverManager.getConnection(settings.getProperty("url"), settings);
	}

	/**
	 * 执行一条更新语句；执行成功返回true，SQL出错返回false
	 */
	public boolean updateInfo(String sql) {
		try (Connection conn = connect(); Statement st = conn.createStatement()) {
			st.executeUpdate(sql);
			return true;
		} catch (SQLException e) {
			log.error("执行SQL失败: " + sql + " " + e.getMessage());
			return false;
		}
	}

	/**
	 * 分页查询：总数为该查询的全部行数，行为第page页(从1起)的pagesize行
	 */
	public DBResult pagingQueryInfo(String sql, int page, int pagesize) {
		try (Connection conn = connect(); Statement st = conn.createStatement();
				PreparedStatement ps = conn.prepareStatement(sql + " limit ? offset ?")) {
			ResultSet count = st.executeQuery("select count(*) from (" + sql + ") t");
			count.next();
			int total = count.getInt(1);
			ps.setInt(1, pagesize);
			ps.setInt(2, (page - 1) * pagesize);
			ResultSet rs = ps.executeQuery();
			ResultSetMetaData meta = rs.getMetaData();
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			while (rs.next()) {
				Map<String, Object> row = new HashMap<String, Object>();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					row.put(meta.getColumnLabel(i).toLowerCase(), rs.getObject(i));
				}
				rows.add(row);
			}
			return new DBResult(total, rows);
		} catch (SQLException e) {
			throw new IllegalStateException("查询失败: " + sql, e);
		}
	}
}
