/*
 * Shares one SQLComponent instance.
 */
package com.xpoplarsoft.framework.db;

/**
 * 替身(stub)：代替公司内部框架 com.xpoplarsoft.framework 的数据库工厂，仅含本模块调用的成员。
 */
public class SQLFactory {

	private static final SQLComponent component = new SQLComponent();

	public static SQLComponent getSqlComponent() {
		return component;
	}
}
